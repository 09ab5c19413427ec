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
        Object returnValue = null

        // The return value is null because this record carries an exception instead.
        return new MockMethod(object, method, argumentList, returnValue, exception)
    }

    MockMethod create(Object object, Method method, Object[] arguments, Object returnValue) {
        List argumentList = Arrays.asList(arguments)
        Exception exception = null

        return new MockMethod(object, method, argumentList, returnValue, exception)
    }

    MockMethod createWithException(Object object, Method method, Object... arguments) {
        Object returnValue = null

        return createWithException(object, method, arguments, returnValue)
    }

    MockMethod createWithException(Object object, Method method) {
        Object returnValue = null

        // Groovy converts the empty list cast to an empty Object[], so the recorded argument list
        // is empty.
        return createWithException(object, method, (Object[]) new ArrayList<Object[]>(), returnValue)
    }

    MockMethod create(Object object, Method method, Object... arguments) {
        Object returnValue = null

        return create(object, method, arguments, returnValue)
    }

    MockMethod create(Object object, Method method) {
        Object returnValue = null

        return create(object, method, (Object[]) new ArrayList<Object[]>(), returnValue)
    }

}
