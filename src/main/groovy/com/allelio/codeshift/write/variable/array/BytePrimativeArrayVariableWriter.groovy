/*
 * Writes Java source for a primitive byte array literal and tests objects for the byte[] type.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class BytePrimativeArrayVariableWriter extends VariableWriter<byte[]> {
	@Override
	String instantiate( byte... values ) {
		String constructionValues = values.join( ', ' )

		// Values get no suffix or cast, so 3, 4 gives new byte[]{3, 4}.
		return "new byte[]{$constructionValues}"
	}

	@Override
	boolean isType( object ) {
		return object instanceof byte[]
	}
}
