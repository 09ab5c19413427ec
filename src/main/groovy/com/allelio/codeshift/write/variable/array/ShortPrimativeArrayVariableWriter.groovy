/*
 * Renders a short array as Java source that constructs it, so 5 and 6 become new short[]{5, 6};
 * isType matches only primitive short arrays.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class ShortPrimativeArrayVariableWriter extends VariableWriter<short[]> {
  @Override
  String instantiate(short... values) {
    String constructionValues = values.join(', ')
    return "new short[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof short[]
  }
}
