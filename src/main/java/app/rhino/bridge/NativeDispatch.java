/*
 * Routes a Rhino call to one of thirty static helpers on NativeJSON, NativeJavaMap,
 * NativeJavaObject, NativePromise, NativeSymbol, ScriptRuntimeES6, NativeArrayBuffer or
 * NativeDataView. The helper is picked by the opcode fixed when the instance is made. Every branch
 * passes the context, scope, receiver and arguments through untouched and returns the helper's
 * result as is.
 */
package app.rhino.bridge;

import org.mozilla.javascript.Callable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.NativeJavaMap;
import org.mozilla.javascript.NativeJavaObject;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.NativeSymbol;
import org.mozilla.javascript.ScriptRuntimeES6;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;
import org.mozilla.javascript.typedarrays.NativeDataView;

public final class NativeDispatch implements Callable
{
    /**
     * Values 0 and 1 select NativeJSON, 2 NativeJavaMap, 3 NativeJavaObject, 4 to 10
     * NativePromise, 11 to 13 NativeSymbol, 14 ScriptRuntimeES6, 15 NativeArrayBuffer, and 16 to
     * 28 NativeDataView.
     */
    public final int opcode;

    /**
     * The opcode is the only state, so one instance per opcode can be reused for every call.
     */
    public NativeDispatch(int opcode)
    { this.opcode = opcode; }

    @Override public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args)
    { switch (this.opcode)
      { case 0:
            return NativeJSON.g(cx, scope, thisObj, args);
        case 1:
            return NativeJSON.h(cx, scope, thisObj, args);
        case 2:
            return NativeJavaMap.b(cx, scope, thisObj, args);
        case 3:
            return NativeJavaObject.a(cx, scope, thisObj, args);
        case 4:
            return NativePromise.l(cx, scope, thisObj, args);
        case 5:
            return NativePromise.w(cx, scope, thisObj, args);
        case 6:
            return NativePromise.t(cx, scope, thisObj, args);
        case 7:
            return NativePromise.m(cx, scope, thisObj, args);
        case 8:
            return NativePromise.v(cx, scope, thisObj, args);
        case 9:
            return NativePromise.h(cx, scope, thisObj, args);
        case 10:
            return NativePromise.p(cx, scope, thisObj, args);
        case 11:
            return NativeSymbol.h(cx, scope, thisObj, args);
        case 12:
            return NativeSymbol.k(cx, scope, thisObj, args);
        case 13:
            return NativeSymbol.j(cx, scope, thisObj, args);
        case 14:
            return ScriptRuntimeES6.a(cx, scope, thisObj, args);
        case 15:
            return NativeArrayBuffer.g(cx, scope, thisObj, args);
        case 16:
            return NativeDataView.n(cx, scope, thisObj, args);
        case 17:
            return NativeDataView.y(cx, scope, thisObj, args);
        case 18:
            return NativeDataView.i(cx, scope, thisObj, args);
        case 19:
            return NativeDataView.p(cx, scope, thisObj, args);
        case 20:
            return NativeDataView.w(cx, scope, thisObj, args);
        case 21:
            return NativeDataView.u(cx, scope, thisObj, args);
        case 22:
            return NativeDataView.z(cx, scope, thisObj, args);
        case 23:
            return NativeDataView.v(cx, scope, thisObj, args);
        case 24:
            return NativeDataView.x(cx, scope, thisObj, args);
        case 25:
            return NativeDataView.r(cx, scope, thisObj, args);
        case 26:
            return NativeDataView.h(cx, scope, thisObj, args);
        case 27:
            return NativeDataView.s(cx, scope, thisObj, args);
        case 28:
            return NativeDataView.g(cx, scope, thisObj, args);
      }
      // Opcode 29 and every unlisted value end here, so an opcode such as 40 or -1 also calls
      // NativeDataView.q instead of raising an error.
      return NativeDataView.q(cx, scope, thisObj, args);
    }
}
