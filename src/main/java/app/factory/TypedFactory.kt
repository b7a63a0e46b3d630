/*
 * One class whose constructor integer `type` picks the behaviour of each interface method it
 * implements, so one instance can serve as a stream factory, a database or cursor function, a
 * bundle creator or a typed-array factory. Each method switches on `type` and sends every value it
 * does not list to a fallback branch. The typed-array methods use separate codes: `construct`
 * listens to 9, 11, 13, 15, 18, 20, 22 and 23, while `realThis` listens to 10, 12, 14, 16, 17, 19,
 * 21 and 24. The class holds no state beyond `type`.
 */
package app.factory

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Base64
import android.view.View

import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.source.ads.AdPlaybackState

import java.io.InputStream

import app.pager.PageTransformer

import metrics.ContextFactory

import org.apache.commons.io.output.AbstractByteArrayOutputStream
import org.apache.commons.io.output.UnsynchronizedByteArrayOutputStream
import org.mozilla.javascript.Scriptable
import org.mozilla.javascript.typedarrays.NativeArrayBuffer
import org.mozilla.javascript.typedarrays.NativeFloat32Array
import org.mozilla.javascript.typedarrays.NativeFloat64Array
import org.mozilla.javascript.typedarrays.NativeInt16Array
import org.mozilla.javascript.typedarrays.NativeInt32Array
import org.mozilla.javascript.typedarrays.NativeInt8Array
import org.mozilla.javascript.typedarrays.NativeTypedArrayView
import org.mozilla.javascript.typedarrays.NativeUint16Array
import org.mozilla.javascript.typedarrays.NativeUint32Array
import org.mozilla.javascript.typedarrays.NativeUint8Array
import org.mozilla.javascript.typedarrays.NativeUint8ClampedArray

import store.StoreFunction
import priority.PriorityMapping

class TypedFactory(val type: Int) : AbstractByteArrayOutputStream.InputStreamConstructor, PageTransformer, StoreFunction, Bundleable.Creator, NativeTypedArrayView.TypedArrayConstructable, NativeTypedArrayView.RealThis {

    /**
     * Ignores `type`; note that the offset is passed first, before the array, to the delegate.
     */
    override fun construct(bArr: ByteArray?, dFrom: Int, length: Int): InputStream? {
        return UnsynchronizedByteArrayOutputStream.a(dFrom, bArr, length)
    }

    /**
     * Type 5 reads the argument as an open SQLiteDatabase and returns a list of built contexts;
     * any other type reads it as a Cursor and returns a Boolean, so callers must cast the result
     * to match the type.
     */
    override fun apply(cursor: Any?): Any? {
        return when (type) {
            5 -> {
                (cursor as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf<String>()).use { query ->
                    val arrayList = ArrayList<Any?>()
                    while (query.moveToNext()) {
                        val builder = ContextFactory.newBuilder()
                        // Column 0 (_id) is selected but not read; columns 1 to 3 map to backend
                        // name, priority and extras.
                        builder.setBackendName(query.getString(1))
                        builder.priority = PriorityMapping.fromValue(query.getInt(2))
                        val string = query.getString(3)
                        // Extras are stored as Base64 text, and flag 0 is Base64.DEFAULT; a NULL
                        // column gives null extras rather than an empty array.
                        builder.extras = if (string == null) null else Base64.decode(string, 0)
                        arrayList.add(builder.build())
                    }
                    // The list is returned as the `use` block's value, and it is empty when no
                    // context has events.
                    arrayList
                }
            }
            else -> (cursor as Cursor).count > 0
        }
    }

    /**
     * Does nothing, so pages keep whatever transform they already have.
     */
    override fun transformPage(view: View, position: Float) {}

    override fun fromBundle(bundle: Bundle): Bundleable? {
        return when (type) {
            // Only type 7 goes to AdPlaybackState's parser; every other type falls through to
            // AdGroup's.
            7 -> AdPlaybackState.a(bundle)
            else -> AdPlaybackState.AdGroup.a(bundle)
        }
    }

    /**
     * Any type not listed, including the codes meant for `construct`, yields the Uint8Clamped
     * variant.
     */
    override fun realThis(scope: Scriptable?): NativeTypedArrayView? {
        return when (type) {
            10 -> NativeFloat32Array.S(scope)
            12 -> NativeFloat64Array.S(scope)
            14 -> NativeInt16Array.T(scope)
            16 -> NativeInt32Array.S(scope)
            17 -> NativeInt8Array.T(scope)
            19 -> NativeUint16Array.T(scope)
            21 -> NativeUint32Array.S(scope)
            24 -> NativeUint8Array.S(scope)
            else -> NativeUint8ClampedArray.S(scope)
        }
    }

    /**
     * Builds a view over `arrayBuffer` starting at byte offset `from` with `len` elements;
     * unlisted types build a Uint8Clamped view.
     */
    override fun construct(arrayBuffer: NativeArrayBuffer?, from: Int, len: Int): NativeTypedArrayView? {
        return when (type) {
            9 -> NativeFloat32Array(arrayBuffer, from, len)
            11 -> NativeFloat64Array(arrayBuffer, from, len)
            13 -> NativeInt16Array(arrayBuffer, from, len)
            15 -> NativeInt32Array(arrayBuffer, from, len)
            18 -> NativeInt8Array(arrayBuffer, from, len)
            20 -> NativeUint16Array(arrayBuffer, from, len)
            22 -> NativeUint32Array(arrayBuffer, from, len)
            23 -> NativeUint8Array(arrayBuffer, from, len)
            else -> NativeUint8ClampedArray(arrayBuffer, from, len)
        }
    }

    companion object {
        @JvmStatic
        val displayP3ColorSpace: ColorSpace.Named
            get() = ColorSpace.Named.DISPLAY_P3

        @JvmStatic
        val srgbColorSpace: ColorSpace.Named
            get() = ColorSpace.Named.SRGB
    }
}
