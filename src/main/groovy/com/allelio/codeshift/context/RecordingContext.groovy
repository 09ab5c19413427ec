/*
 * Keeps one MethodUnderTest per thread in a ThreadLocal, so recordings on different threads do not
 * overwrite each other. record binds the thread's value, retrieveCurrentMethodUnderTest reads it,
 * and remove clears it. Reading before record or after remove yields null.
 */
package com.allelio.codeshift.context

import com.allelio.codeshift.record.MethodUnderTest

/**
 * The RecordingContext holds onto the MethodUnderTest for the thread that is currently being executed.
 */
class RecordingContext {

    // this holds a different MethodUnderTest per thread
    private ThreadLocal currentMethodUnderTest = new ThreadLocal()

    /**
     * Set the current MethodUnderTest for the thread.
     *
     * @param methodUnderTest   The current methodUnderTest.
     */
    void record(MethodUnderTest methodUnderTest) {
        currentMethodUnderTest.set(methodUnderTest)
    }

    /**
     * Get the current MethodUnderTest for the thread.
     *
     * @return The current methodUnderTest.
     */
    MethodUnderTest retrieveCurrentMethodUnderTest() {
        currentMethodUnderTest.get()
    }

    /**
     * Remove the current MethodUnderTest for the thread.
     */
    void remove() {
        // Clearing the slot keeps a finished recording from still being visible to later work on a
        // reused thread.
        currentMethodUnderTest.remove()
    }
}
