/*
 * Builds a MockitoTestWriter for a given VariableService, reusing the single MockTestUtil handed
 * to the constructor so that every writer this factory creates shares it.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.MockitoTestWriter
import com.allelio.codeshift.write.Writer

/**
 * Factory for the MockitoTestWriter.
 *
 * @see MockitoTestWriter
 */
class MockitoTestWriterFactory implements WriterFactory {
    private MockTestUtil mockTestUtil

    MockitoTestWriterFactory(MockTestUtil mockTestUtil) {
        this.mockTestUtil = mockTestUtil
    }

    @Override
    Writer create(VariableService variableService) {
        // A new writer is made on each call; only the MockTestUtil instance is shared.
        return new MockitoTestWriter(mockTestUtil, variableService)
    }
}
