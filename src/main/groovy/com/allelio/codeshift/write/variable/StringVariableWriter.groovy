/*
 * Renders a String as a Java string literal by wrapping its escaped text in double quotes.
 */
package com.allelio.codeshift.write.variable

import static groovy.json.StringEscapeUtils.escapeJava

class StringVariableWriter extends VariableWriter<String> {
    @Override
    String instantiate(String value) {
        "\"${escapeJava(value)}\""
    }

    @Override
    boolean isType(Object object) {
        object instanceof String
    }
}
