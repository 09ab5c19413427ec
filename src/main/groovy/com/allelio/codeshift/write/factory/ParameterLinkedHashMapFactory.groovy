/*
 * Turns the recorded arguments of a method under test into an ordered map from variable name to
 * argument value. Each name is resolved through the supplied VariableService.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.record.MethodUnderTest
import com.allelio.codeshift.variable.VariableService

/**
 * Factory to create Parameters for method calls under test.
 */
class ParameterLinkedHashMapFactory {

    /**
     * Creates a Map that contains variable names of test objects to their value.
     *
     * @param methodUnderTest the method under test.
     * @param variableService the variable service to query.
     * @return the Map that contains variable names of test objects to their value.
     */
    LinkedHashMap<String, Object> create(MethodUnderTest methodUnderTest, VariableService variableService) {
        // LinkedHashMap keeps insertion order, so the entries follow the order of the method's
        // arguments.
        LinkedHashMap parameterMap = new LinkedHashMap()

        for (Object object : methodUnderTest.arguments) {
            String variableName = variableService.lookUpVariableName(object)
            // An argument equal to an earlier one resolves to the same variable name, so it gets
            // its own name with its position added, keeping one entry for each argument.
            if (parameterMap.containsKey(variableName)) {
                variableName += "_${parameterMap.size()}"
            }
            parameterMap.put(variableName, object)
        }

        return parameterMap
    }
}
