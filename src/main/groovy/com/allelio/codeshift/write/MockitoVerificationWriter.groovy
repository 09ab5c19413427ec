/*
 * Writes one Mockito verify statement for a mocked method, using the mock variable name, method
 * and parameter matchers held by the MockitoMockWriter base.
 */
package com.allelio.codeshift.write

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.variable.VariableWriterService

/**
 * Produces code that verifies if a mock was called. Ex: verify(myClassMock, atLeastOnce()).myMethod();
 */
class MockitoVerificationWriter extends MockitoMockWriter<MockitoVerificationWriter>{

    public MockitoVerificationWriter(final MockTestUtil mockTestUtil, final VariableService variableService,
                                     final VariableWriterService variableWriterService){
        super(mockTestUtil, variableService, variableWriterService)
    }

    @Override
    String write() {
        // Only a null returnValue yields an empty string, so no verify statement is emitted; false,
        // zero or empty values are still verified.
        if(returnValue != null){
            return "verify(${mockVariableName}, atLeastOnce()).${method.name}(${buildParameterMatchers()});"
        }
        return ""
    }
}
