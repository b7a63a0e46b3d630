/*
 * Turns a Java Function or BiConsumer into a Rhino Callable. Kind 0 passes the callee as a
 * Function to LambdaAccessorSlot.a, and every other kind passes it as a BiConsumer to
 * LambdaAccessorSlot.b, along with the context, scope, receiver and arguments.
 */
package app.rhino.bridge;

import java.util.function.BiConsumer;
import java.util.function.Function;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaAccessorSlot;
import org.mozilla.javascript.Scriptable;

public final class LambdaCallable implements Callable
{
    public final int kind;
    public final Object callee;

    public LambdaCallable(Object callee, int kind)
    { this.kind = kind;
      this.callee = callee;
    }

    @Override public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    { switch (this.kind)
      { case 0:
            return LambdaAccessorSlot.a(Function.class.cast(this.callee), cx, scope, thisObj, args);
      }
      // A callee that is not a BiConsumer fails this cast with ClassCastException.
      return LambdaAccessorSlot.b(BiConsumer.class.cast(this.callee), cx, scope, thisObj, args);
    }
}
