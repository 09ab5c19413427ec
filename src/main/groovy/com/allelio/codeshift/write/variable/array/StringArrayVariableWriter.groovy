/*
 * Renders a String array as Java source that constructs it, with each value placed between double
 * quotes.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class StringArrayVariableWriter extends VariableWriter<String[]> {
  @Override
  String instantiate(String... values) {
    // Each value goes in between the quotes as it stands, so a and b become "a", "b".
    List singleQuoteValues = values.collect { "\"${it}\"" }
    String constructionValues = singleQuoteValues.join(', ')
    return "new String[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof String[]
  }
}
