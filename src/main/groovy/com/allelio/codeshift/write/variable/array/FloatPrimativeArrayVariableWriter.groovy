/*
 * Renders a float array as Java source that constructs it, and isType recognizes float arrays.
 */
package com.allelio.codeshift.write.variable.array

import com.allelio.codeshift.write.variable.VariableWriter

class FloatPrimativeArrayVariableWriter extends VariableWriter<float[]> {
  @Override
  String instantiate(float... values) {
    // The f suffix turns 1.5 into 1.5f, because a bare 1.5 is a double literal in Java.
    List valuesWithPostfix = values.collect { "${it}f" }
    String constructionValues = valuesWithPostfix.join(', ')
    return "new float[]{${constructionValues}}"
  }

  @Override
  boolean isType(Object object) {
    return object instanceof float[]
  }
}
