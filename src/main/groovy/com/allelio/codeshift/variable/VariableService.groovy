/*
 * Names objects for generated test code as root_count, where the root comes from the object's
 * class name and the count tells apart objects that share that root. The first name given to an
 * object is cached in variableMap, so later lookups for it return the same string. It also builds
 * @Mock field declarations from writers and names the class under test.
 */
package com.allelio.codeshift.variable

import com.allelio.codeshift.util.Constants
import com.allelio.codeshift.util.MockTestUtil
import com.allelio.codeshift.write.Writer

/**
 * Responsible for keeping track of variables used in test file and to provide variable names based on variable type.
 */
class VariableService {

    /**
     * Keyed by the object itself, so HashMap's equals/hashCode decide whether two objects share
     * one name.
     */
    private Map<Object, VariableName> variableMap = new HashMap<>()

    private MockTestUtil mockTestUtil

    VariableService(MockTestUtil mockTestUtil) {
        this.mockTestUtil = mockTestUtil
    }

    String generateMockVariables(Set<Writer> writers) {
        def variables = ''
        // Each writer adds a blank line, a tabbed @Mock annotation and a tabbed declaration from
        // writer.write().
        writers.each { Writer writer ->
            variables += "\n${Constants.TAB}@Mock\n"
            variables += "${Constants.TAB}${writer.write()}\n"
        }
        return variables
    }

    String lookUpVariableName(def object) {
        generateUniqueName(object)
    }

    String lookUpClassUnderTestVariableName(def object) {
        // Always ends in _0 and is never stored in variableMap, so hasVariable does not report it.
        new VariableName(name: object.class.simpleName.uncapitalize(), count: 0).toString()
    }

    String generateVariableName(def object) {
        generateUniqueName(object)
    }

    private String buildMockVariableName(Class clazz) {
        String withoutCglib = mockTestUtil.stripCglib(clazz.simpleName).uncapitalize()
        mockTestUtil.replaceBracketsWithArray(withoutCglib)
    }

    /**
     * Synchronized so that the lookup, count and put run as one step for concurrent callers.
     */
    private synchronized String generateUniqueName(def object) {
        if (variableMap.containsKey(object)) {
            return variableMap.get(object).toString()
        } else {
            String root = buildMockVariableName(object.getClass())
            // the suffix is the number of variables already sharing this root name
            int count = variableMap.count { k, v -> v.name == root }

            def variableName = new VariableName(name: root, count: count)
            variableMap.put(object, variableName)
            return variableName.toString()
        }
    }

    boolean hasVariable(def object) {
        variableMap.containsKey(object)
    }

    class VariableName {
        String name
        int count

        String toString() {
            "${name}_${count}"
        }
    }

}
