/*
 * Wraps a RecordingContext so callers can bracket a recording. start binds a MethodUnderTest to
 * the current thread. The add methods attach a return value, an exception or a mock call to that
 * bound instance, and end unbinds it. Each add call must therefore come between start and end on
 * the same thread.
 */
package com.allelio.codeshift.record

import com.allelio.codeshift.context.RecordingContext

/**
 * The Method Recorder holds the RecordingContext and exposes easier ways to get the MethodUnderTest.
 */
class MethodRecorder {

    private RecordingContext context

    MethodRecorder(RecordingContext context){
        this.context = context
    }

    /**
     * Set the current MethodUnderTest for the thread.
     *
     * @param methodUnderTest   The current methodUnderTest.
     */
    void start(MethodUnderTest methodUnderTest) {
        context.record(methodUnderTest)
    }

    /**
     * Remove the current MethodUnderTest for the thread.
     */
    void end(){
        context.remove()
    }


    /**
     * Add the return value to the currently recorded method.
     *
     * @param returnValue   The return value of the method under test.
     */
    void addReturnValue(Object returnValue){
        MethodUnderTest methodUnderTest = context.retrieveCurrentMethodUnderTest()
        // If start was not called on this thread, or end already ran, the context returns null and
        // this call throws a NullPointerException.
        methodUnderTest.setReturnValue(returnValue)
    }


    /**
     * Add the exception to the currently recorded method.
     *
     * @param exception     The exception that was thrown during the execution.
     */
    void addException(Exception exception){
        MethodUnderTest methodUnderTest = context.retrieveCurrentMethodUnderTest()
        methodUnderTest.setException(exception)
    }


    /**
     * Add a mock method to the currently executing method.
     *
     * @param mockMethod    The information about the mocked method
     */
    void addMockMethod(MockMethod mockMethod){
        MethodUnderTest methodUnderTest = context.retrieveCurrentMethodUnderTest()
        // Mock calls are appended in order to the bound recording, so repeated calls add to the
        // list rather than replace earlier ones.
        methodUnderTest.addMockMethod(mockMethod)
    }

    /**
     * Return the recording context for this beast
     *
     * @return The context that we have been given so far.
     */
    RecordingContext getContext() {
        return this.context
    }
}
