/*
 * Renders values as text for comparison in tests. A general object goes through JsonBuilder.
 * Strings are returned unchanged, and boxed primitives are returned as their plain string form.
 * assertJsonEquals checks expected text, the value of the Java literal a generated test holds,
 * against this rendering.
 */
package com.allelio.codeshift.util

import groovy.json.JsonBuilder

class ReturnValueUtil {

    static synchronized String toJson(Object object) {
        JsonBuilder builder = new JsonBuilder(object)
        return builder.toString()
    }

    static String toJson(String value) {
        return value
    }

    static String toJson(Integer value) {
        return "${value}"
    }

    static String toJson(Byte value) {
        return "${value}"
    }

    static String toJson(Character value) {
        return "${value}"
    }

    static String toJson(Double value) {
        return "${value}"
    }

    static String toJson(Long value) {
        return "${value}"
    }

    static String toJson(Boolean value) {
        return "${value}"
    }

    static String toJson(Short value) {
        return "${value}"
    }

    static void assertJsonEquals(String expected, Object actual) {
        // Groovy picks the overload by runtime type, so an Integer actual uses toJson(Integer) and
        // skips JsonBuilder.
        assert expected == toJson(actual)
    }
}
