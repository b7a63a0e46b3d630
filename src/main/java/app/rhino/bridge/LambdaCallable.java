package app.rhino.bridge;

import java.util.function.BiConsumer;
import java.util.function.Function;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Scriptable;

/**
 * An accessor property's getter or setter as a Callable. Kind 0 treats the callee as a Function
 * of the this object; any other kind treats it as a BiConsumer of the this object and the value.
 */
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
            return Function.class.cast(this.callee).apply(thisObj);
      }
      // If the callee is not a BiConsumer this cast throws ClassCastException, so kind and callee
      // type have to match.
      BiConsumer.class.cast(this.callee).accept(thisObj, args.length > 0 ? args[0] : Undefined.instance);
      return Undefined.instance;
    }
}
