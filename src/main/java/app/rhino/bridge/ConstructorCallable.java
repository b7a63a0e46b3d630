/*
 * Adapts a Rhino LambdaConstructor into a Callable. Each call hands the constructor, plus the
 * context, scope, receiver and arguments, to a static helper chosen by kind: NativePromise.u for
 * 0, NativePromise.s for 1, NativeSymbol.m for 2, and NativeArrayBuffer.h for any other value,
 * negatives included.
 */
package app.rhino.bridge;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.LambdaConstructor;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.NativeSymbol;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;

public final class ConstructorCallable implements Callable
{
    public final int kind;
    public final LambdaConstructor callee;

    public ConstructorCallable(LambdaConstructor callee, int kind)
    { this.kind = kind;
      this.callee = callee;
    }

    @Override public Object call(Context cx, Scriptable scope, Scriptable self, Object[] args)
    { switch (this.kind)
      { case 0:
            return NativePromise.u(callee, cx, scope, self, args);
        case 1:
            return NativePromise.s(callee, cx, scope, self, args);
        case 2:
            return NativeSymbol.m(callee, cx, scope, self, args);
      }
      return NativeArrayBuffer.h(callee, cx, scope, self, args);
    }
}
