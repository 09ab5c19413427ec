/*
 * Common contract for the code generators: write() returns its piece of generated source as a
 * String.
 */
package com.allelio.codeshift.write

/**
 * A basic interface for write code that fulfills a specific purpose.
 */
interface Writer {
    String write()
}
