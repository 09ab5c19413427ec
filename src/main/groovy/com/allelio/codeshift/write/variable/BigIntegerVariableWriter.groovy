/*
 * Renders a BigInteger as Java source that rebuilds it from its decimal text.
 */
package com.allelio.codeshift.write.variable

import java.math.BigInteger

/**
 * {@link VariableWriter} for {@link BigInteger}.
 */
class BigIntegerVariableWriter extends VariableWriter<BigInteger> {

    @Override
    String instantiate(BigInteger value) {
        // The string form lets values beyond the long range appear in source without overflow.
        return 'new BigInteger("' + value.toString() + '")'
    }

    @Override
    boolean isType(Object object) {
        return object instanceof BigInteger
    }
}
