/*
 * Holds the state shared by one recorded call: the reflected Method, its argument list, return
 * value and thrown exception. The MethodUnderTest and MockMethod subclasses set these protected
 * fields and report through isMock which kind of recording they are.
 */
package com.allelio.codeshift.record

import java.lang.reflect.Method

/**
 * A class for holding method call information.
 */
abstract class MethodRecording {

    /**
     * The method that was called.
     */
    protected Method method

    /**
     * The arguments that were supplied.
     */
    protected List<Object> arguments = [ ]

    /**
     * The return value of the method.
     */
    protected returnValue

    /**
     * The exception that was thrown (if any) during the execution.
     */
    protected Exception exception

    /**
     * Returns true if it is a mock call.
     *
     * @return true if the method recording is for a mock object.
     */
    abstract boolean isMock()

    /**
     * Get the method that was called.
     */
    Method getMethod( ) {
        this.method
    }

    /**
     * Get the return value of the method.
     */
    Object getReturnValue() {
        this.returnValue
    }

}
