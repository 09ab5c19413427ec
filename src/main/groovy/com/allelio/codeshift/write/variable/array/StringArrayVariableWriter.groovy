/*
 * Renders a String array as Java source that constructs it, with each value escaped and placed
 * between double quotes, and each null written as null.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

import static groovy.json.StringEscapeUtils.escapeJava

class StringArrayVariableWriter extends VariableWriter<String[]> {
  @Override
  String instantiate(String... values) {
    // Each value goes in between the quotes escaped, so a and b become "a", "b"; a null stays null.
    List singleQuoteValues = values.collect { it == null ? 'null' : "\"${escapeJava(it)}\"" }
    String constructionValues = singleQuoteValues.join(', ')
    return "new String[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof String[]
  }
}
