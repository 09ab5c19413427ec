/*
 * Writes Java source for a boxed Boolean array literal and tests objects for the Boolean[] type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class BooleanArrayVariableWriter extends VariableWriter<Boolean[]> {
	@Override
	String instantiate( Boolean... values ) {
		String constructionValues = values.join( ', ' )

		// For true, false the result is new Boolean[]{true, false}.
		return "new Boolean[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof Boolean[]
	}
}
