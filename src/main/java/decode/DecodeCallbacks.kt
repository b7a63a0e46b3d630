package decode

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

/**
 * Told of each decoded bitmap, with the pool that it came from.
 */
interface DecodeCallbacks {
    fun onBitmap(bitmap: Bitmap?, handler: BitmapPool?)
}
