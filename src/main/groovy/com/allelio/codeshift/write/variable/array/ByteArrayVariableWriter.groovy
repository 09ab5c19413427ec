/*
 * Writes Java source for a boxed Byte array literal and tests objects for the Byte[] type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class ByteArrayVariableWriter extends VariableWriter<Byte[]> {
	@Override
	String instantiate( Byte... values ) {
		String constructionValues = values.join( ', ' )

		// Each value keeps its decimal form, so 1, -2 gives new Byte[]{1, -2}.
		return "new Byte[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof Byte[]
	}
}
