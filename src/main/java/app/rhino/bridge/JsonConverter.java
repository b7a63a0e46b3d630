/*
 * Exposes Rhino's JavaToJSONConverters as a UnaryOperator chosen by kind: 0 STRING, 1 UNDEFINED, 2
 * EMPTY_OBJECT, 3 THROW_TYPE_ERROR. Each call forwards its argument unchanged to that converter's
 * apply.
 */
package app.rhino.bridge;

import java.util.function.UnaryOperator;

public final class JsonConverter implements UnaryOperator
{
    public final int kind;

    /**
     * Kind is fixed here, so one instance always applies the same converter.
     */
    public JsonConverter(int kind)
    { this.kind = kind; }

    @Override public Object apply(Object arg0)
    { switch (this.kind)
      { case 0:
            return org.mozilla.javascript.JavaToJSONConverters.STRING.apply(arg0);
        case 1:
            return org.mozilla.javascript.JavaToJSONConverters.UNDEFINED.apply(arg0);
        case 2:
            return org.mozilla.javascript.JavaToJSONConverters.EMPTY_OBJECT.apply(arg0);
        case 3:
            return org.mozilla.javascript.JavaToJSONConverters.THROW_TYPE_ERROR.apply(arg0);
      }
      // Any kind other than 0 to 3, negatives included, ends up in the BEAN converter.
      return org.mozilla.javascript.JavaToJSONConverters.BEAN.apply(arg0);
    }

}
