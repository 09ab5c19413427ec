/*
 * Renders a Short as its plain decimal text; isType matches only Short instances.
 */
package com.allelio.codeshift.write.variable

class ShortVariableWriter extends VariableWriter<Short> {
    @Override
    String instantiate(Short value) {
        "${value}"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Short
    }
}
