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

/**
 * Kind picks the constructor: 0 Promise, 1 Symbol, 2 ArrayBuffer, 3 DataView, 4 to 11 typed
 * arrays, and anything else Uint8ClampedArray; each is the scope's constructor of that name.
 */
public final class NativeConstructor implements Constructable
{
    public final int kind;

    public NativeConstructor(int kind)
    { this.kind = kind; }

    @Override public Scriptable construct(Context cx, Scriptable scope, Object[] args)
    { switch (this.kind) {
        case 0:
            return cx.newObject(scope, "Promise", args);
        case 1:
            return NativeSymbol.construct(cx, scope, args);
        case 2:
            return cx.newObject(scope, "ArrayBuffer", args);
        case 3:
            return cx.newObject(scope, "DataView", args);
        case 4:
            return cx.newObject(scope, "Float32Array", args);
        case 5:
            return cx.newObject(scope, "Float64Array", args);
        case 6:
            return cx.newObject(scope, "Int16Array", args);
        case 7:
            return cx.newObject(scope, "Int32Array", args);
        case 8:
            return cx.newObject(scope, "Int8Array", args);
        case 9:
            return cx.newObject(scope, "Uint16Array", args);
        case 10:
            return cx.newObject(scope, "Uint32Array", args);
        case 11:
            return cx.newObject(scope, "Uint8Array", args);
      }
      // Kinds 12 and up, and negatives, all build a Uint8ClampedArray.
      return cx.newObject(scope, "Uint8ClampedArray", args);
    }

}
