/*
 * Records one call to a method being tested: its Method, its arguments, its return value or
 * exception, and the MockMethod calls made while it ran, kept in order in an internal list.
 * MethodRecorder fills it through the setters and addMockMethod while it is bound to the current
 * thread.
 */
package com.allelio.codeshift.record

import java.lang.reflect.Method

/**
 * A class to hold information that was recorded from a method under test.
 */
class MethodUnderTest extends MethodRecording{


    /**
     * Any mock method calls that were made during execution.
     */
    private List<MockMethod> mockMethods = new ArrayList<>( )

    /**
     * Create a recording for the given call to the method.
     *
     * @param method        The method that was called.
     * @param arguments     The arguments that were supplied to the method.
     */
    MethodUnderTest(Method method, List<Object> arguments = new ArrayList()){
        // The default argument makes Groovy generate an overload that takes only the Method and
        // starts with a fresh empty list.
        this.arguments = arguments
        this.method = method
    }

    @Override
    boolean equals(Object o) {
        if ( is( o ) ) return true
        if ( getClass() != o.class ) return false

        MethodUnderTest that = (MethodUnderTest) o

        // Equality compares only the Method, so two recordings of the same method with different
        // arguments or results are equal.
        if ( method != that.method ) return false

        return true
    }

    int hashCode() {
        // Hashes on the Method alone, so equal recordings always get the same hash code.
        return method.hashCode( )
    }

    /**
     * Returns false because this method recording is not for a mock object.
     *
     * @return false so that we don't try to mock this method.
     */
    boolean isMock() {
        false
    }

    /**
     * Set the return value for this method call (returnValue is protected in the super class)
     *
     * @param returnValue       The return value of this method call.
     */
    void setReturnValue(Object returnValue){
        super.returnValue = returnValue
    }

    /**
     * Set the exception value for this method call (exception is protected in the super class)
     *
     * @param exception         The exception thrown by this method call.
     */
    void setException(Exception exception) {
        super.exception = exception
    }

    /**
     * Add a mocked method that has been called during execution.
     *
     * @param methodCall    Information on the mocked method call.
     */
    void addMockMethod(MockMethod methodCall){
        mockMethods.add(methodCall)
    }

    /**
     * Return the list of the mocked method calls recorded for this method.
     *
     * @return Returns the list of mocked method calls.
     */
     List<MockMethod> getMockMethods() {
        // Returns the internal list itself rather than a copy, so changes made by the caller show
        // up in this recording.
        return this.mockMethods
    }

}
