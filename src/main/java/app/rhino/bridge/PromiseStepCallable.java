/*
 * Captures a receiver, a Callable and a handler. A later Rhino call hands all three, plus its own
 * context, scope, receiver and arguments, to NativePromise.g when kind is 0, or to NativePromise.y
 * otherwise.
 */
package app.rhino.bridge;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.Scriptable;

public final class PromiseStepCallable implements Callable
{
    public final int kind;
    /**
     * Fixed at construction, and passed alongside the separate self supplied with each call.
     */
    public final Scriptable thisObj;
    public final Callable callee;
    public final Object handler;

    public PromiseStepCallable(Scriptable thisObj, Callable callee, Object handler, int kind)
    { this.kind = kind;
      this.thisObj = thisObj;
      this.callee = callee;
      this.handler = handler;
    }

    @Override public Object call(Context cx, Scriptable scope, Scriptable self, Object[] args)
    { switch (this.kind)
      { case 0:
            return NativePromise.g(this.thisObj, this.callee, this.handler, cx, scope, self, args);
      }
      return NativePromise.y(this.thisObj, this.callee, this.handler, cx, scope, self, args);
    }

}
