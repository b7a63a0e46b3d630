/*
 * Wraps a ValueHolder that starts at Boolean.FALSE and is exposed through the public holder field.
 */
package app.media2;

import java.util.HashMap;

public final class BooleanHolder {
  public final ValueHolder holder;

  public BooleanHolder(final String key)
  {
    new HashMap<Object, Object>();
    new ViewModelLambda(this);
    this.holder = new ValueHolder(Boolean.FALSE);
  }
}
