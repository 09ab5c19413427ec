/*
 * Builds MockClassVariableWriter instances, pairing the MockTestUtil fixed at construction with
 * the object and VariableService passed to each call.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.MockClassVariableWriter
import com.allelio.codeshift.write.Writer

class MockClassVariableWriterFactory {

    private MockTestUtil mockTestUtil

    MockClassVariableWriterFactory(final MockTestUtil mockTestUtil){
        this.mockTestUtil = mockTestUtil
    }

    /**
     * A new writer is built on every call; nothing is cached.
     */
    Writer create(Object object, VariableService variableService){
        new MockClassVariableWriter(object, variableService, mockTestUtil)
    }
}
