/*
 * Renders a String as a Java string literal by wrapping its text in double quotes.
 */
package com.allelio.codeshift.write.variable

class StringVariableWriter extends VariableWriter<String> {
    @Override
    String instantiate(String value) {
        "\"${value}\""
    }

    @Override
    boolean isType(Object object) {
        object instanceof String
    }
}
