/*
 * Renders an Integer as Java source text by its plain decimal string, with no suffix.
 */
package com.allelio.codeshift.write.variable

class IntegerVariableWriter extends VariableWriter<Integer> {
    @Override
    String instantiate(Integer value) {
        "${value}"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Integer
    }
}
