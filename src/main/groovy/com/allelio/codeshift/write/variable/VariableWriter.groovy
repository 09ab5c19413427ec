/*
 * Base for per-type writers: write joins the value's class name, the variable name and the
 * subclass's instantiate text.
 */
package com.allelio.codeshift.write.variable

abstract class VariableWriter<T> {
    String write(String variableName, T value) {
        "${value.class.simpleName} ${variableName} = ${instantiate(value)}"
    }

    abstract String instantiate(T value)

    abstract boolean isType(Object object)
}
