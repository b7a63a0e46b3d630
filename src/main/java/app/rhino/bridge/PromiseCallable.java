/*
 * Binds a captured object to a Rhino Callable. Kind 0 forwards it with the call arguments to
 * NativePromise.j, and any other kind to NativePromise.r.
 */
package app.rhino.bridge;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseCallable implements Callable
{
    public final int kind;
    /**
     * Kept as a plain Object with no cast here, so the helper decides what type it needs.
     */
    public final Object callee;

    public PromiseCallable(Object callee, int kind)
    { this.kind = kind;
      this.callee = callee;
    }

    @Override public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    { switch (this.kind)
      { case 0:
            return NativePromise.j(this.callee, cx, scope, thisObj, args);
      }
      return NativePromise.r(this.callee, cx, scope, thisObj, args);
    }
}
