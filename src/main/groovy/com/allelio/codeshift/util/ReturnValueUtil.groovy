/*
 * Renders values as text for comparison in tests. A general object goes through JsonBuilder, and
 * each double quote in the result gets a backslash before it. Strings are returned unchanged, and
 * boxed primitives are returned as their plain string form. assertJsonEquals checks expected text,
 * as a generated Java test holds it with its quotes unescaped, against this rendering unescaped.
 */
package com.allelio.codeshift.util

import groovy.json.JsonBuilder

class ReturnValueUtil {

    static synchronized String toJson(Object object) {
        JsonBuilder builder = new JsonBuilder(object)
        String json = builder.toString()
        // The replacement string holds two backslashes, which replaceAll emits as one, so {"a":1}
        // becomes {\"a\":1}.
        return json.replaceAll('"', '\\\\"')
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
        // skips JsonBuilder; the quotes escaped for the Java literal are unescaped again.
        assert expected == toJson(actual).replace('\\"', '"')
    }
}
