/*
 * Checks ReturnValueUtil.assertJsonEquals, which compares expected text with a value, on a scalar,
 * a list and a map. Each match is paired with a mismatch.
 */
package com.allelio.codeshift.util

import org.junit.Test

import static org.junit.Assert.fail

class ReturnValueUtilTest {

    /**
     * Passes only when the comparison throws AssertionError. A match falls through to fail, which
     * names both values.
     */
    static void assertMismatch(String expected, Object actual) {
        try {
            ReturnValueUtil.assertJsonEquals(expected, actual)
        } catch (AssertionError expectedError) {
            return
        }
        fail("${actual} matched ${expected}")
    }

    @Test
    void testAssertJsonEqualsOnScalar() {
        ReturnValueUtil.assertJsonEquals('12', 12)
        assertMismatch('12', 13)
    }

    @Test
    void testAssertJsonEqualsOnGeneratedTextForListAndMap() {
        // the text a generated Java test holds once its literal is compiled
        ReturnValueUtil.assertJsonEquals('["pear","fresh"]', ['pear', 'fresh'])
        ReturnValueUtil.assertJsonEquals('{"pear":2}', [pear: 2])
        assertMismatch('["pear","fresh"]', ['pear', 'old'])
        assertMismatch('{"pear":2}', [pear: 3])
    }
}
