/*
 * Renders an Integer array as Java source that constructs it by comma-joining the values, so 1 and
 * 2 become new Integer[]{1, 2}.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class IntegerArrayVariableWriter extends VariableWriter<Integer[]> {
  @Override
  String instantiate(Integer... values) {
    String constructionValues = values.join(', ')
    return "new Integer[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof Integer[]
  }
}
