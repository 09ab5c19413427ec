/*
 * Emits Java source text for a java.sql.Timestamp: the value's toString output, in quotes, as the
 * argument of Timestamp.valueOf, which reads that format back.
 */
package com.allelio.codeshift.write.variable

import java.sql.Timestamp

class TimestampVariableWriter extends VariableWriter<Timestamp> {
    @Override
    String instantiate(Timestamp value) {
        String stringValue = value.toString()
        "Timestamp.valueOf(\"${stringValue}\")"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Timestamp
    }
}
