/*
 * Writes Java source for a primitive double array literal and tests objects for the double[] type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class DoublePrimativeArrayVariableWriter extends VariableWriter<double[]> {
	@Override
	String instantiate( double... values ) {
		// No suffix is added, so 1.5, 2.0 gives new double[]{1.5, 2.0}.
		String constructionValues = values.join( ', ' )

		return "new double[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof double[]
	}
}
