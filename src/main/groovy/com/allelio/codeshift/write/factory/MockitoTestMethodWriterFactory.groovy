/*
 * Supplies MockitoTestMethodWriter instances through the WriterFactory interface. The util and
 * variable writer service are fixed at construction and shared by every writer made, while each
 * create call supplies its own variable service, so one factory can serve several test writers.
 */
package com.allelio.codeshift.write.factory

import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.MockitoTestMethodWriter
import com.allelio.codeshift.write.Writer
import com.allelio.codeshift.write.variable.VariableWriterService

class MockitoTestMethodWriterFactory implements WriterFactory {

    private MockTestUtil util
    private VariableWriterService variableWriterService

    MockitoTestMethodWriterFactory(MockTestUtil util, VariableWriterService variableWriterService) {
        this.variableWriterService = variableWriterService
        this.util = util
    }

    @Override
    Writer create(VariableService variableService) {
        return new MockitoTestMethodWriter(util, variableService, variableWriterService)
    }

}
