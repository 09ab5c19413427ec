/*
 * Wraps a reflected method and its call arguments into a MethodUnderTest, turning the arguments
 * array into a list, with the one-argument form passing an empty array.
 */
package com.allelio.codeshift.record.factory

import com.allelio.codeshift.record.MethodUnderTest

import java.lang.reflect.Method

class MethodUnderTestFactory {

    MethodUnderTest create(Method method, Object... arguments) {
        List argumentList = Arrays.asList(arguments)

        return new MethodUnderTest(method, argumentList)
    }

    MethodUnderTest create(Method method) {
        return create(method, new Object[0])
    }

}
