/*
 * Writes Java source that declares a map and fills it. write emits the declaration, taking generic
 * types shared by the non-null keys and values, then appends the put lines from addItems. Key and
 * value text come from the writer list set by setVariableWriters.
 */
package com.allelio.codeshift.write.variable

class MapVariableWriter extends VariableWriter<Map> {
    private List<VariableWriter> variableWriters

    @Override
    String write(String variableName, Map values) {
        String generic = ""
        if (!values.isEmpty()) {
            // The class all non-null keys, or values, share sets each generic, else Object, so [a:1]
            // gives <String, Integer>; an empty map gets none.
            List generics = [values.keySet(), values.values()].collect { Collection items ->
                Set classes = items.findAll { it != null }*.getClass() as Set
                classes.size() == 1 ? classes.first().simpleName : 'Object'
            }
            generic = "<${generics.join(', ')}>"
        }
        "${values.getClass().simpleName}${generic} ${variableName} = ${instantiate(values)};${addItems(variableName, values)}"
    }

    // One put statement per entry, using the matching writer for key and value
    String addItems(String variableName, Map values) {
        String items = ''
        values.each { key, value ->
            String keyString = key == null ? 'null' : ''
            String valueString = value == null ? 'null' : ''
            // Every writer is checked, so if several match the last one wins; a null is written as
            // null, and another key or value no writer matches stays empty.
            for (VariableWriter variableWriter in variableWriters) {
                if (variableWriter.isType(key)) {
                    keyString = variableWriter.instantiate(key)
                }
                if (variableWriter.isType(value)) {
                    valueString = variableWriter.instantiate(value)
                }
            }
            items += """
        ${variableName}.put(${keyString}, ${valueString});"""
        }
        items
    }

    @Override
    String instantiate(Map value) {
        "new ${value.getClass().simpleName}<>()"
    }

    @Override
    boolean isType(Object object) {
        object instanceof Map
    }

    void setVariableWriters(List<VariableWriter> variableWriters) {
        this.variableWriters = variableWriters
    }
}
