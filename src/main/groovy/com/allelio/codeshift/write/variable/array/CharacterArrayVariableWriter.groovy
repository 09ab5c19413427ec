/*
 * Writes Java source for a quoted Character array literal and tests objects for the Character[]
 * type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

import static groovy.json.StringEscapeUtils.escapeJava

class CharacterArrayVariableWriter extends VariableWriter<Character[]> {
	@Override
	String instantiate( Character... values ) {
		//Need to escape and single quote each value; a null stays null
		List singleQuoteValues = values.collect { it == null ? 'null' : "'${escapeJava(it as String).replace("'", "\\'")}'" }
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
