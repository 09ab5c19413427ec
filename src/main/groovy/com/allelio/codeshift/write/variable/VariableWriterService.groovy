/*
 * Turns a name and value into declaration text by asking each writer in the shared list whether it
 * accepts the value; hasWriter tests that support first.
 */
package com.allelio.codeshift.write.variable

class VariableWriterService {
	
	private List<VariableWriter> variableWriters
	
	VariableWriterService(List<VariableWriter> variableWriters){
		this.variableWriters = variableWriters
	}
	
	/**
	 * Builds a declaration for a property
	 * 
	 * @param name The name of the variable
	 * @param value The value assigned to the variable
	 * @return A string that represents that declaration
	 */
	String buildFor(String name, Object value){
		String variableDeclaration = ""
		// There is no early stop: each accepting writer appends its output in list order, and with
		// no match the result is empty.
		variableWriters.each { variableWriter ->
			if(variableWriter.isType(value)){
				variableDeclaration += "${variableWriter.write(name, value)}"
			}
		}
		return variableDeclaration
	}
	
	/**
	 * Determines if this service has the capability to build a declaration for the given property
	 * 
	 * @param value The value of the property
	 * @return true if it is supported, false otherwise
	 */
	boolean hasWriter(Object value) {
		Boolean answer = false
		// Returns true if at least one writer accepts the value.
		variableWriters.each { variableWriter ->
			if(variableWriter.isType(value)){
				answer = true
			}
		}
		return answer
	}

}
