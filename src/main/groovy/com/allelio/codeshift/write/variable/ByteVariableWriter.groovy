/*
 * Renders a Byte as its decimal text and claims only Byte values.
 */
package com.allelio.codeshift.write.variable

/**
 * {@link VariableWriter} for {@link Byte}.
 */
class ByteVariableWriter extends VariableWriter<Byte> {

    @Override
    String instantiate(Byte value) {
        // For example, a byte of -5 produces "-5".
        return "${value}"
    }

    @Override
    boolean isType(Object object) {
        return object instanceof Byte
    }
}
