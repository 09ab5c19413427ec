/*
 * Builds one fixed, ordered list of variable writers and hands that same list to every service it
 * creates. Services try the writers in this list order, so the order here sets the order of any
 * concatenated output. The collection and map writers get the very list that holds them, which
 * lets nested values go through the whole set of writers.
 */
package com.allelio.codeshift.write.variable

import com.allelio.codeshift.write.variable.array.BooleanArrayVariableWriter
import com.allelio.codeshift.write.variable.array.BooleanPrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.ByteArrayVariableWriter
import com.allelio.codeshift.write.variable.array.BytePrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.CharacterArrayVariableWriter
import com.allelio.codeshift.write.variable.array.CharacterPrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.DoubleArrayVariableWriter
import com.allelio.codeshift.write.variable.array.DoublePrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.FloatArrayVariableWriter
import com.allelio.codeshift.write.variable.array.FloatPrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.IntegerArrayVariableWriter
import com.allelio.codeshift.write.variable.array.IntgerPrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.ShortArrayVariableWriter
import com.allelio.codeshift.write.variable.array.ShortPrimativeArrayVariableWriter
import com.allelio.codeshift.write.variable.array.StringArrayVariableWriter

class VariableWriterFactory {

	/**
	 * Created once per factory; every service from create() and both container writers hold this
	 * same list instance, not a copy.
	 */
	private List<VariableWriter> variableWriters
	
	VariableWriterFactory(){
		// Kept in locals because each must sit in the list and also receive it afterwards; the
		// list cannot be passed at construction since it does not exist yet.
		VariableWriter collectionVariableWriter = new CollectionVariableWriter()
		VariableWriter mapVariableWriter = new MapVariableWriter()
		// Adding a writer here makes it available both to services and to elements inside
		// collections and maps.
		variableWriters = [ new StringVariableWriter(), new IntegerVariableWriter(), new DoubleVariableWriter(),
			new FloatVariableWriter(), new BooleanVariableWriter(), new ByteVariableWriter(),
			new ShortVariableWriter(), new CharacterVariableWriter(), new CharacterArrayVariableWriter(), 
			new CharacterPrimativeArrayVariableWriter(), new IntegerArrayVariableWriter(), new IntgerPrimativeArrayVariableWriter(),
			new BooleanArrayVariableWriter(), new BooleanPrimativeArrayVariableWriter(), new DoubleArrayVariableWriter(),
			new DoublePrimativeArrayVariableWriter(), new StringArrayVariableWriter(), new ByteArrayVariableWriter(), new BytePrimativeArrayVariableWriter(), 
			new ShortArrayVariableWriter(), new ShortPrimativeArrayVariableWriter(), new FloatArrayVariableWriter(), 
			new FloatPrimativeArrayVariableWriter(), new BigDecimalVariableWriter(), new BigIntegerVariableWriter(), 
			new DateVariableWriter(), new StringBufferVariableWriter(), new TimestampVariableWriter(), collectionVariableWriter,
			mapVariableWriter]
		// the container writers delegate their elements back to the full list
		collectionVariableWriter.setVariableWriters(variableWriters)
		// The list now refers to writers that refer back to it, so it holds a cycle.
		mapVariableWriter.setVariableWriters(variableWriters)
	}
	
	VariableWriterService create(){
		// Every call yields a separate service over the shared list, so later changes to the list
		// reach all of them.
		return new VariableWriterService(variableWriters)
	}
}
