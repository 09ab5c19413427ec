/*
 * Emits Java source text for a java.sql.Timestamp: the value's toString output, in quotes, as a
 * constructor argument.
 */
package com.allelio.codeshift.write.variable

import java.sql.Timestamp

class TimestampVariableWriter extends VariableWriter<Timestamp> {
    @Override
    String instantiate(Timestamp value) {
        String stringValue = value.toString()
        "new Timestamp(\"${stringValue}\")"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Timestamp
    }
}
