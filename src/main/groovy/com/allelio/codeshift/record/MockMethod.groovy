package com.allelio.codeshift.record

import java.lang.reflect.Method

/**
 * Records one call made to a mock object: the receiving object, plus the Method, arguments, result
 * and exception inherited from MethodRecording. All of these are fixed at construction because
 * this class exposes no setters. isMock answers true.
 */
class MockMethod extends MethodRecording{

    /**
     * The reference to the mock object.
     */
    private object

    /**
     * Create a MockMethod object to represent a mock method on the given object to be called.
     *
     *
     * @param object        The reference to the mock object that was called.
     * @param method        The method on the mock that was called.
     * @param arguments     The list of arguments that is supplied to the mock method.
     * @param returnValue   The value returned by the mock method.
     * @param exception     The exception thrown by the mock method.
     */
    MockMethod(Object object, Method method, List<Object> arguments = new ArrayList(), returnValue = null, Exception exception = null) {
        // The trailing defaults produce overloads, so callers may leave off exception, returnValue
        // and arguments in turn, which leaves nulls and an empty list.
        this.object = object
        this.exception = exception
        this.returnValue = returnValue
        this.arguments = arguments
        this.method = method
    }

    /**
     * Get the object that the method should be called on.
     */
    Object getObject() {
        this.object
    }

    boolean isMock() {
        true
    }
}
