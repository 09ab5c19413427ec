/*
 * Writes Java source for a boxed Double array literal and tests objects for the Double[] type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class DoubleArrayVariableWriter extends VariableWriter<Double[]> {
	@Override
	String instantiate( Double... values ) {
		// Each value uses its toString form, so 2.0 stays 2.0 in the output.
		String constructionValues = values.join( ', ' )

		return "new Double[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof Double[]
	}
}
