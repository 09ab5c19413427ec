/*
 * Writes Java source for a boxed Float array literal, suffixing each value with f, and tests
 * objects for Float[].
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class FloatArrayVariableWriter extends VariableWriter<Float[]> {
	@Override
	String instantiate( Float... values ) {
		//Float needs and "f" postfix for the values
		List valuesWithPostfix = values.collect { "${it}f" }
		String constructionValues = valuesWithPostfix.join( ', ' )

		// For 1.5 and 2.0 the result is new Float[]{1.5f, 2.0f}.
		return "new Float[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof Float[]
	}
}
