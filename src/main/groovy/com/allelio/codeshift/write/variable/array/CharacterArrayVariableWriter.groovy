/*
 * Writes Java source for a quoted Character array literal and tests objects for the Character[]
 * type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class CharacterArrayVariableWriter extends VariableWriter<Character[]> {
	@Override
	String instantiate( Character... values ) {
		//Need to single quote each value
		List singleQuoteValues = values.collect { "'$it'" }
		//join them
		String constructionValues = singleQuoteValues.join( ', ' )

		// The simple name of a Character[] class is Character[], so a, b yields new
		// Character[]{'a', 'b'}.
		return "new ${values.class.simpleName}{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof Character[]
	}
}
