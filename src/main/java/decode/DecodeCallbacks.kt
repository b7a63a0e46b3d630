package decode

import android.graphics.Bitmap
import images.BitmapHandler

/**
 * Told of each decoded bitmap, with the pool that it came from.
 */
interface DecodeCallbacks {
    fun onBitmap(bitmap: Bitmap?, handler: BitmapHandler?)
}
