/*
 * Renders a Character as a Java char literal and claims only Character values.
 */
package com.allelio.codeshift.write.variable

/**
 * {@link VariableWriter} for {@link Character}.
 */
class CharacterVariableWriter extends VariableWriter<Character> {

    /**
     * {@inheritDoc}
     */
    @Override
    String instantiate(Character value) {
        // Wraps the character in single quotes, so a becomes 'a'.
        return "'${value}'"
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean isType(Object object) {
        return object instanceof Character
    }
}
