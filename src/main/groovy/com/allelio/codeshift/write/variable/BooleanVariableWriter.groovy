/*
 * Renders a Boolean as a bare Java literal and claims only Boolean values.
 */
package com.allelio.codeshift.write.variable

/**
 * {@link VariableWriter} for {@link Boolean}.
 */
class BooleanVariableWriter extends VariableWriter<Boolean> {

    /**
     * {@inheritDoc}
     */
    @Override
    String instantiate(Boolean value) {
        // The GString is coerced to String by the declared return type, yielding true or false.
        return "${value}"
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean isType(Object object) {
        return object instanceof Boolean
    }
}
