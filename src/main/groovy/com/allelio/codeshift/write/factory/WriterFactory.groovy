package com.allelio.codeshift.write.factory

import com.allelio.codeshift.variable.VariableService
import com.allelio.codeshift.write.Writer

/**
 * Creates writers.
 *
 * @see Writer
 */
interface WriterFactory {
    /**
     * Create the Writer.
     *
     * @param variableService VariableService to query.
     *
     * @return a new Writer.
     */
    Writer create(VariableService variableService)
}
