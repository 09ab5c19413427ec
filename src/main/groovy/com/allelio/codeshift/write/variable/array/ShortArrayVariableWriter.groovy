/*
 * Renders a Short array as Java source that constructs it by comma-joining the values; isType
 * matches Short arrays but not short arrays.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class ShortArrayVariableWriter extends VariableWriter<Short[]> {
  @Override
  String instantiate(Short... values) {
    String constructionValues = values.join(', ')
    return "new Short[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof Short[]
  }
}
