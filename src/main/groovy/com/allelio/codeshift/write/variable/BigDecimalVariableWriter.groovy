/*
 * Renders a BigDecimal as Java source that rebuilds it from its decimal text.
 */
package com.allelio.codeshift.write.variable

import java.math.BigDecimal

/**
 * {@link VariableWriter} for {@link BigDecimal}.
 */
class BigDecimalVariableWriter extends VariableWriter<BigDecimal> {

    /**
     * {@inheritDoc}
     */
    @Override
    String instantiate(BigDecimal value) {
        // Using the string constructor keeps the exact scale, so 1.50 becomes new
        // BigDecimal("1.50") rather than a lossy double.
        return 'new BigDecimal("' + value.toString() + '")'
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean isType(Object object) {
        return object instanceof BigDecimal
    }
}
