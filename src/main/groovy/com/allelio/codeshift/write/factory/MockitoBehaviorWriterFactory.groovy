/*
 * Produces MockitoBehaviorWriter instances through the WriterFactory contract, combining the
 * MockTestUtil and VariableWriterService fixed at construction with a VariableService passed per
 * call, so different writers can use different VariableServices while sharing the other two
 * helpers.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.MockitoBehaviorWriter
import com.allelio.codeshift.write.Writer
import com.allelio.codeshift.write.variable.VariableWriterService

class MockitoBehaviorWriterFactory implements WriterFactory{

    private MockTestUtil mockTestUtil
    private VariableWriterService variableWriterService

    MockitoBehaviorWriterFactory(final MockTestUtil mockTestUtil, final VariableWriterService variableWriterService){
        this.variableWriterService = variableWriterService
        this.mockTestUtil = mockTestUtil
    }

    /**
     * Returns a new instance on every call, so writers never share state through the factory.
     */
    @Override
    Writer create(VariableService variableService) {
        new MockitoBehaviorWriter(mockTestUtil, variableService, variableWriterService)
    }

}
