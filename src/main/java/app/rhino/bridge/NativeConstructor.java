/*
 * Implements Rhino's Constructable by forwarding the context, scope and arguments to a static
 * method on one built-in class, chosen by the int fixed at construction. Values 0 through 11
 * select, in order, Promise, Symbol, ArrayBuffer and DataView, then the Float32, Float64, Int16,
 * Int32, Int8, Uint16, Uint32 and Uint8 array classes. Each result is returned directly.
 */
package app.rhino.bridge;

import org.mozilla.javascript.Constructable;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.NativePromise;
import org.mozilla.javascript.NativeSymbol;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.typedarrays.NativeArrayBuffer;
import org.mozilla.javascript.typedarrays.NativeDataView;
import org.mozilla.javascript.typedarrays.NativeFloat32Array;
import org.mozilla.javascript.typedarrays.NativeFloat64Array;
import org.mozilla.javascript.typedarrays.NativeInt16Array;
import org.mozilla.javascript.typedarrays.NativeInt32Array;
import org.mozilla.javascript.typedarrays.NativeInt8Array;
import org.mozilla.javascript.typedarrays.NativeUint16Array;
import org.mozilla.javascript.typedarrays.NativeUint32Array;
import org.mozilla.javascript.typedarrays.NativeUint8Array;
import org.mozilla.javascript.typedarrays.NativeUint8ClampedArray;

public final class NativeConstructor implements Constructable
{
    public final int kind;

    /**
     * Nothing checks the range here; only the switch in construct gives each value its meaning.
     */
    public NativeConstructor(int kind)
    { this.kind = kind; }

    @Override public Scriptable construct(Context cx, Scriptable scope, Object[] args)
    { switch (this.kind) {
        case 0:
            return NativePromise.k(cx, scope, args);
        case 1:
            return NativeSymbol.i(cx, scope, args);
        case 2:
            return NativeArrayBuffer.j(cx, scope, args);
        case 3:
            return NativeDataView.k(cx, scope, args);
        case 4:
            return NativeFloat32Array.T(cx, scope, args);
        case 5:
            return NativeFloat64Array.T(cx, scope, args);
        case 6:
            return NativeInt16Array.S(cx, scope, args);
        case 7:
            return NativeInt32Array.T(cx, scope, args);
        case 8:
            return NativeInt8Array.S(cx, scope, args);
        case 9:
            return NativeUint16Array.S(cx, scope, args);
        case 10:
            return NativeUint32Array.T(cx, scope, args);
        case 11:
            return NativeUint8Array.T(cx, scope, args);
      }
      // Kind 12 and every value outside 0 to 11 land here, so kind 13 or -1 also reaches the
      // Uint8ClampedArray helper instead of raising an error.
      return NativeUint8ClampedArray.T(cx, scope, args);
    }

}
