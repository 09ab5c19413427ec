/*
 * Renders a Character as a Java char literal and claims only Character values.
 */
package com.allelio.codeshift.write.variable

import static groovy.json.StringEscapeUtils.escapeJava

/**
 * {@link VariableWriter} for {@link Character}.
 */
class CharacterVariableWriter extends VariableWriter<Character> {

    /**
     * {@inheritDoc}
     */
    @Override
    String instantiate(Character value) {
        // Wraps the escaped character in single quotes, so a becomes 'a' and ' becomes '\''.
        return "'${escapeJava(value as String).replace("'", "\\'")}'"
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean isType(Object object) {
        return object instanceof Character
    }
}
