package com.allelio.codeshift.write.variable

import java.sql.Timestamp

/**
 * {@link VariableWriter} for {@link Date}.
 */
class DateVariableWriter extends VariableWriter<Date> {

    /**
     * {@inheritDoc}
     */
    @Override
    String instantiate(Date value) {
        return 'new Date(' + value.time + 'L)'
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean isType(Object object) {
        // A Timestamp is also a Date, so it is excluded here and this writer does not claim it.
        return object instanceof Date && !(object instanceof Timestamp)
    }
}
