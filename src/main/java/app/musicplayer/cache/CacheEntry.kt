package app.musicplayer.cache

import android.graphics.Bitmap
import java.lang.ref.WeakReference

/**
 * One cached bitmap with its extras and its size in bytes: held strongly by the memory LRU
 * ([bitmap]), or weakly by the weak cache ([bitmapRef], beside the bitmap's identity hash).
 */
class CacheEntry {
    @JvmField
    val bitmap: Bitmap?

    @JvmField
    val bitmapRef: WeakReference<Bitmap>

    @JvmField
    val identityHashCode: Int

    @JvmField
    val extras: Map<String, String>

    @JvmField
    val size: Int

    constructor(bitmap: Bitmap, extras: Map<String, String>, size: Int) {
        this.bitmap = bitmap
        this.bitmapRef = WeakReference(bitmap)
        this.identityHashCode = System.identityHashCode(bitmap)
        this.extras = extras
        this.size = size
    }

    constructor(identityHashCode: Int, bitmapRef: WeakReference<Bitmap>, extras: Map<String, String>, size: Int) {
        this.bitmap = null
        this.bitmapRef = bitmapRef
        this.identityHashCode = identityHashCode
        this.extras = extras
        this.size = size
    }
}
