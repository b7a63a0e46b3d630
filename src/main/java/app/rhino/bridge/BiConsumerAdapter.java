/*
 * Wraps one callee as a Java BiConsumer, and kind chooses how accept passes both arguments on.
 * Kind 0 sets property arg0 to arg1 on a Rhino Scriptable, using the thread's current Context.
 * Kind 1 runs a commons-lang Functions.FailableBiConsumer, and any other kind a Failable
 * FailableBiConsumer.
 */
package app.rhino.bridge;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptRuntime;

/** Adaptor that converts closure as a functional Java interface. */
public final class BiConsumerAdapter implements BiConsumer
{
    public final int kind;
    public final Object callee;

    public BiConsumerAdapter(Object callee, int kind)
    { this.kind = kind;
      this.callee = callee;
    }

    @Override public void accept(Object arg0, Object arg1)
    { switch (this.kind)
      { case 0:
            ScriptRuntime.setObjectElem(Scriptable.class.cast(this.callee), arg0, arg1, Context.getCurrentContext());
            return;
        case 1:
            Functions.accept(Functions.FailableBiConsumer.class.cast(this.callee), arg0, arg1);
            return;
      }
      // The callee's type must match kind, or the cast throws ClassCastException; checked
      // exceptions from the callee come back unchecked.
      Failable.accept(FailableBiConsumer.class.cast(this.callee), arg0, arg1);
    }


}
