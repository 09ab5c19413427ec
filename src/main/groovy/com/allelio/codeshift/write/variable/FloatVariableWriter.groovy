/*
 * Renders a Float as Java source text, appending f so Java reads a float literal.
 */
package com.allelio.codeshift.write.variable

class FloatVariableWriter extends VariableWriter<Float> {
    @Override
    String instantiate(Float value) {
        "${value}f"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Float
    }
}
