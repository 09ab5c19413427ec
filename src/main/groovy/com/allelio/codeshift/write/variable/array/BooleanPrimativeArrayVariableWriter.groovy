/*
 * Writes Java source for a primitive boolean array literal and tests objects for the boolean[]
 * type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class BooleanPrimativeArrayVariableWriter extends VariableWriter<boolean[]> {
	@Override
	String instantiate( boolean... values ) {
		String constructionValues = values.join( ', ' )

		return "new boolean[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		// A boxed Boolean[] fails this check, since BooleanArrayVariableWriter handles that type.
		return object instanceof boolean[]
	}
}
