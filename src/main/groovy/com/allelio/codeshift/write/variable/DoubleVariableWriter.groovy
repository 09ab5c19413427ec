/*
 * Renders a Double as Java source text using its plain Groovy string form, unsuffixed.
 */
package com.allelio.codeshift.write.variable

class DoubleVariableWriter extends VariableWriter<Double> {
    @Override
    String instantiate(Double value) {
        "${value}"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Double
    }
}
