/*
 * Renders a Mockito stubbing statement from the method, mock name, and return value or exception
 * stored on the inherited builder.
 */
package com.allelio.codeshift.write

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.variable.VariableWriterService

class MockitoBehaviorWriter extends MockitoMockWriter<MockitoBehaviorWriter> {

    MockitoBehaviorWriter(MockTestUtil mockTestUtil, VariableService variableService, VariableWriterService variableWriterService) {
        super(mockTestUtil, variableService, variableWriterService)
    }

    @Override
    String write() {
        // An exception takes precedence over a return value, and the generated code builds it with
        // a no-argument constructor.
        if (exception) {
            return "when(${mockVariableName}.${method.name}(${buildParameterMatchers()})).thenThrow(new ${exception.simpleName}());"
        } else if (returnValue != null) {
            String returnValueName = variableService.lookUpVariableName(returnValue)
            // The backslash joins the lines, so any declaration is placed directly before the when
            // call.
            return "${generateReturnVariable(returnValueName)}\
        when(${mockVariableName}.${method.name}(${buildParameterMatchers()})).thenReturn(${returnValueName});"
        } else {
            return ''
        }
    }
}
