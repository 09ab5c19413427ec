/*
 * Renders an int array as Java source that constructs it, so 3 and 4 become new int[]{3, 4} and an
 * empty array gives new int[]{}.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class IntgerPrimativeArrayVariableWriter extends VariableWriter<int[]> {
  @Override
  String instantiate(int... values) {
    String constructionValues = values.join(', ')
    return "new int[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof int[]
  }
}
