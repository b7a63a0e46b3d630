package support

import android.graphics.Bitmap
import request.RequestSpec

/** What an image request allows of the bitmaps that may answer it. */
object RequestService {
    /** A hardware bitmap answers only a request that allows one; any other config answers all. */
    @JvmStatic
    fun isConfigAllowed(request: RequestSpec, config: Bitmap.Config): Boolean =
        config != Bitmap.Config.HARDWARE || request.allowHardware
}
