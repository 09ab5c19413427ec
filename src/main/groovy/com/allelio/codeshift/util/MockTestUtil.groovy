/*
 * Produces pieces of Java test source as text: import lines, comma-joined parameter lists, and
 * any(Type.class) matcher lists. Import names pass through stripCglib, so a name carrying the
 * CGLIB enhancer marker is cut back to the part before it. No state is kept beyond the marker
 * constant, so the methods can be called in any order.
 */
package com.allelio.codeshift.util

class MockTestUtil {

    /**  Cglib lib strings. */
    private static final String ENHANCER_PART = "\$\$EnhancerByCGLIB\$\$"

    /**
     * Generates the java imports for the classes.
     *
     * @param classes
     *            the classes
     * @return the string
     */
    String generateMockImports(Set<Class> classes) {
        def imports = ''
        // Each class gives one line ending in a newline, in the set's iteration order, and an
        // empty set gives an empty string.
        classes.each {
            imports += "${generateClassImport(it)}\n"
        }
        return imports
    }

    /**
     * Generates the parameters as a comma separated list.
     *
     * @param parameterList
     *            the parameter list
     * @return the string
     */
    String generateParameters(List<String> parameterList) {
        String parameters = ''
        parameterList.each {
            // The separator goes before every element but the first, so ['a','b','c'] gives 'a, b,
            // c'; because emptiness is checked on the result, ['', 'b'] gives 'b'.
            if (parameters.isEmpty()) {
                parameters += "${it}"
            } else {
                parameters += ", ${it}"
            }
        }
        return parameters
    }

    /**
     * Generate string of all parameter matches.
     *
     * @param parameterClasses
     *            the parameter classes
     * @return the string
     */
    String generateParameterMatchers(List<Class> parameterClasses) {
        String parameters = ''
        parameterClasses.each {
            if (parameters.isEmpty()) {
                // Only the simple name is written, so the package has to come from the imports;
                // [String, Integer] gives 'any(String.class), any(Integer.class)'.
                parameters += "any(${it.simpleName}.class)"
            } else {
                parameters += ", any(${it.simpleName}.class)"
            }
        }
        return parameters
    }

    /**
     * Strips the Cglib enhancer pattern and everything after it from the class name.
     *
     * @param className
     *            the class name
     * @return the string
     */
    String stripCglib(String className) {
        if (className.contains(ENHANCER_PART)) {
            // Example: 'com.x.Foo$$EnhancerByCGLIB$$abc' is cut at the marker and becomes
            // 'com.x.Foo'.
            return className.substring(0, className.indexOf(ENHANCER_PART))
        }
        return className
    }

    /**
     * Generates a single java import statement for the specified class.
     *
     * @param clazz
     *            the class
     * @return the string
     */
    private String generateClassImport(Class clazz) {
        // Class.name is the binary name, so a nested class appears as Outer$Inner in the import.
        return "import ${stripCglib(clazz.name)};"
    }

    /**
     * Replaces square brackets of array types with "Array".
     *
     * @param className
     *            the class
     * @return the string
     */
    String replaceBracketsWithArray(String className) {
        // The pattern is a regex, hence the escaped brackets; each '[]' pair is replaced, so
        // 'int[][]' becomes 'intArrayArray'.
        return className.replaceAll("\\[\\]", "Array")
    }
}
