/*
 * Emits Java source that declares a collection, creates it empty with the diamond operator, then
 * adds each element on its own line. Each element is rendered by whichever element writers in the
 * injected list claim it through isType.
 */
package com.allelio.codeshift.write.variable

/**
 * {@link VariableWriter} for {@link Collection}.
 */
class CollectionVariableWriter extends VariableWriter<Collection> {
    /**
     * Must be set through setVariableWriters before addItems is used.
     */
    private List<VariableWriter> variableWriters

    /**
     * {@inheritDoc}
     */
    @Override
    String write(String variableName, Collection values) {
        String generic = ""
        if(!values.isEmpty()) {
            // The generic type is the one class all non-null elements share, else Object. An empty
            // collection gets no type argument and no add lines.
            Set elementClasses = values.findAll { it != null }*.getClass() as Set
            generic = "<${elementClasses.size() == 1 ? elementClasses.first().simpleName : 'Object'}>"
        }
        // For a list holding 1.5 named prices, this gives ArrayList<BigDecimal> prices = new
        // ArrayList<>(); followed by prices.add(new BigDecimal("1.5"));.
        return "${values.class.simpleName}${generic} ${variableName} = ${instantiate(values)};${addItems(variableName, values)}"
    }

    /**
     * Add the items to the Collection.
     *
     * @param variableName variable name of the Collection.
     * @param values the variables of the Collection.
     * @return the code to add the items to the Collection.
     */
    String addItems(String variableName, Collection values) {
        String items = ""

        for(Object value : values) {
            // Every writer whose isType matches adds its own line, so an element claimed by two
            // writers is added twice. A null is added as null; another element no writer claims
            // produces no line.
            if(value == null) {
                items += """
        ${variableName}.add(null);"""
            }
            for(VariableWriter variableWriter : variableWriters) {
                if(variableWriter.isType(value)) {
                    items += """
        ${variableName}.add(${variableWriter.instantiate(value)});"""
                }
            }
        }

        return items
    }

    /**
     * {@inheritDoc}
     */
    @Override
    String instantiate(Collection value) {
        return "new ${value.class.simpleName}<>()"
    }

    /**
     * {@inheritDoc}
     */
    @Override
    boolean isType(Object object) {
        return object instanceof Collection
    }

    void setVariableWriters(List<VariableWriter> variableWriters) {
        this.variableWriters = variableWriters
    }
}
