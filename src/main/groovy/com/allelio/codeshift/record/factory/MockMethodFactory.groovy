/*
 * Builds MockMethod records of a call on an object: the target, the reflected method, its
 * arguments as a list, and a return value or an exception. The two four-argument array forms build
 * the record. The varargs and no-argument forms delegate to them, passing null as the fourth
 * argument.
 */
package com.allelio.codeshift.record.factory

import com.allelio.codeshift.record.MockMethod

import java.lang.reflect.Method

class MockMethodFactory {

    MockMethod createWithException(Object object, Method method, Object[] arguments, Exception exception) {
        List argumentList = Arrays.asList(arguments)

        // The return value is null because this record carries an exception instead.
        return new MockMethod(object, method, argumentList, null, exception)
    }

    MockMethod create(Object object, Method method, Object[] arguments, Object returnValue) {
        List argumentList = Arrays.asList(arguments)

        return new MockMethod(object, method, argumentList, returnValue, null)
    }

    MockMethod createWithException(Object object, Method method, Object... arguments) {
        return createWithException(object, method, arguments, null)
    }

    MockMethod createWithException(Object object, Method method) {
        return createWithException(object, method, new Object[0], null)
    }

    MockMethod create(Object object, Method method, Object... arguments) {
        return create(object, method, arguments, null)
    }

    MockMethod create(Object object, Method method) {
        return create(object, method, new Object[0], null)
    }

}
