/*
 * Emits Java source that rebuilds a StringBuffer, placing its current text, escaped, in quotes inside a
 * constructor call.
 */
package com.allelio.codeshift.write.variable

import static groovy.json.StringEscapeUtils.escapeJava

class StringBufferVariableWriter extends VariableWriter<StringBuffer> {
    @Override
    String instantiate(StringBuffer value) {
        String stringValue = escapeJava(value.toString())
        "new StringBuffer(\"${stringValue}\")"
    }

    @Override
    boolean isType(Object object) {
        object instanceof StringBuffer
    }
}
