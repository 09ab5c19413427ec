/*
 * Builds a MockitoVerificationWriter for a given VariableService. The MockTestUtil and
 * VariableWriterService come in through the constructor and are held for the factory's lifetime.
 * Each writer it creates therefore shares those two collaborators, and only the VariableService
 * differs per call.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.MockitoVerificationWriter
import com.allelio.codeshift.write.Writer
import com.allelio.codeshift.write.variable.VariableWriterService

/**
 * Factory for creating a MockitoVerificationWriter.
 *
 * @see MockitoVerificationWriter
 */
class MockitoVerificationWriterFactory implements WriterFactory {
    private MockTestUtil mockTestUtil
    private VariableWriterService variableWriterService

    MockitoVerificationWriterFactory(MockTestUtil mockTestUtil, VariableWriterService variableWriterService) {
        this.variableWriterService = variableWriterService
        this.mockTestUtil = mockTestUtil
    }

    @Override
    Writer create(VariableService variableService) {
        // The argument order here must match the MockitoVerificationWriter constructor: util,
        // per-call variable service, then the shared writer service.
        return new MockitoVerificationWriter(mockTestUtil, variableService, variableWriterService)
    }
}
