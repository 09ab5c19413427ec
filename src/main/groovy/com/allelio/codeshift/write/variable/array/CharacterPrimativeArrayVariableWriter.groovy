/*
 * Writes Java source for a primitive char array literal, single-quoting each value, and tests
 * objects for char[].
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class CharacterPrimativeArrayVariableWriter extends VariableWriter<char[]> {
	@Override
	String instantiate( char... values ) {
		//Need to single quote each value
		List singleQuoteValues = values.collect{ "'$it'" }
		//join them
		String constructionValues = singleQuoteValues.join( ', ' )

		// For x, y the result is new char[]{'x', 'y'}.
		return "new char[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof char[]
	}
}
