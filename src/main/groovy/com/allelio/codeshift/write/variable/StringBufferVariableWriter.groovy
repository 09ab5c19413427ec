/*
 * Emits Java source that rebuilds a StringBuffer, placing its current text in quotes inside a
 * constructor call.
 */
package com.allelio.codeshift.write.variable

class StringBufferVariableWriter extends VariableWriter<StringBuffer> {
    @Override
    String instantiate(StringBuffer value) {
        String stringValue = value.toString()
        "new StringBuffer(\"${stringValue}\")"
    }

    @Override
    boolean isType(Object object) {
        object instanceof StringBuffer
    }
}
