/*
 * Holds shared constants for code generation, currently the indentation unit.
 */
package com.allelio.codeshift.util

interface Constants {

    /**
     * Represents a tab as 4 spaces.
     */
    static final String TAB = '    '

}
