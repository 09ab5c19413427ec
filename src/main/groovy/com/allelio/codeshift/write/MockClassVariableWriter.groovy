/*
 * Produces one Java field declaration for a mocked object, built from its class name as returned
 * by mockTestUtil.stripCglib and the name VariableService assigns it.
 */
package com.allelio.codeshift.write

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService

class MockClassVariableWriter implements Writer {
    private object
    private VariableService variableService
    private MockTestUtil mockTestUtil

    MockClassVariableWriter(Object object, VariableService variableService, MockTestUtil mockTestUtil) {
        this.mockTestUtil = mockTestUtil
        this.variableService = variableService
        this.object = object
    }

    @Override
    String write() {
        // If stripCglib returns Foo and the looked-up name is foo, this yields 'private Foo foo;'.
        return "private ${mockTestUtil.stripCglib(object.class.simpleName)} ${variableService.lookUpVariableName(object)};"
    }

    @Override
    boolean equals(Object o) {
        if (this.is(o)) return true
        if (getClass() != o.class) return false

        MockClassVariableWriter that = (MockClassVariableWriter) o

        // Equality and hashCode depend only on the wrapped object, so two writers for one object
        // count as duplicates.
        if (object != that.object) return false

        return true
    }

    @Override
    int hashCode() {
        return object.hashCode()
    }
}
