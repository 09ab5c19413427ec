/*
 * Base builder for writers that turn a recorded call on a mock into generated Mockito code. A
 * subclass is configured through the chained add methods, each returning this as the subclass type
 * T. Its write() then reads the stored method, return value, exception and mock name through the
 * getters. Parameter matchers come from the method's parameter types. A declaration for the return
 * value is emitted first unless skipVariable is set.
 */
package com.allelio.codeshift.write

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.variable.VariableWriterService

import java.lang.reflect.Method

abstract class MockitoMockWriter<T> implements Writer {
    private VariableWriterService variableWriterService
    private MockTestUtil mockTestUtil
    private Method method
    private def returnValue
    private String mockVariableName
    private VariableService variableService
    private boolean skipVariable
    private Class exception

    MockitoMockWriter(MockTestUtil mockTestUtil, VariableService variableService, VariableWriterService variableWriterService) {
        this.variableService = variableService
        this.mockTestUtil = mockTestUtil
        this.variableWriterService = variableWriterService
    }

    /**
     * Returning this as T lets calls chain on a subclass without casts.
     */
    T addMethod(Method method) {
        this.method = method
        return this
    }

    T addReturnValue(def returnValue) {
        this.returnValue = returnValue
        return this
    }

    T addMockVariableName(String mockVariableName) {
        this.mockVariableName = mockVariableName
        return this
    }

    T addException(Class exception) {
        this.exception = exception
        return this
    }

    void setSkipVariable(boolean skipVariable) {
        this.skipVariable = skipVariable
    }

    @Override
    boolean equals(Object o) {
        if (this.is(o)) return true
        if (getClass() != o.class) return false

        def that = o

        // Method, returnValue, mock name and exception take part in equality and hashing;
        // skipVariable does not.
        if (method != that.method) return false
        if (returnValue != that.returnValue) return false
        if (mockVariableName != that.mockVariableName) return false
        if (exception != that.exception) return false

        return true
    }

    @Override
    int hashCode() {
        int result
        result = (method != null ? method.hashCode() : 0)
        // This uses the usual 31-multiplier combination, and each null field contributes 0, so a
        // writer with no field set hashes to 0.
        result = 31 * result + (returnValue != null ? returnValue.hashCode() : 0)
        result = 31 * result + (mockVariableName != null ? mockVariableName.hashCode() : 0)
        result = 31 * result + (exception != null ? exception.hashCode() : 0)
        return result
    }

    def getReturnValue() {
        return returnValue
    }

    MockTestUtil getMockTestUtil() {
        return mockTestUtil
    }

    VariableService getVariableService() {
        return variableService
    }

    Method getMethod() {
        return method
    }

    Class getException() {
        return exception
    }

    boolean getSkipVariable() {
        return skipVariable
    }

    String getMockVariableName() {
        return mockVariableName
    }

    protected String buildParameterMatchers() {
        // This needs addMethod to have been called first; a method taking (String, int) yields
        // [String, int].
        List parameterClasses = method.parameters.collect { it.type }
        return mockTestUtil.generateParameterMatchers(parameterClasses)
    }

    protected String generateReturnVariable(String returnValueName) {
        // The declaration ends with ';' and a newline, so the stub starts on the next line.
        return skipVariable ? '' : "${variableWriterService.buildFor(returnValueName, returnValue)};\n"
    }
}
