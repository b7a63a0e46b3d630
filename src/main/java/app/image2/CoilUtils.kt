/*
 * Holds shared constants and extension helpers for image loading. The bitmap config choices depend
 * on the API level: RGBA_F16 and hardware configs come from FunctionalAdapter only on O and later.
 * Other helpers close resources without checked exceptions, look up MIME types, detect asset URIs,
 * and turn a dimension into a pixel target for a Scale. getRequestManager attaches one
 * ViewTargetAttachListener per ImageView and stores it in the view's tag.
 */
package app.image2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView
import app.analytics.FunctionalAdapter
import app.core.PreferenceStore
import app.image.request.ViewTargetAttachListener
import app.image.size.PixelSize
import app.image.size.Scale
import coil.base.R
import java.io.Closeable
import kotlin.text.StringsKt
import okhttp3.Headers

object CoilUtils {

    /**
     * Before O only ARGB_8888 is listed.
     */
    val VALID_CONFIGS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        arrayOf(Bitmap.Config.ARGB_8888, FunctionalAdapter.getRgbaF16Config())
    } else {
        arrayOf(Bitmap.Config.ARGB_8888)
    }

    /**
     * RuntimeExceptions are rethrown; all other exceptions from close are swallowed.
     */
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    fun MimeTypeMap.getMimeType(url: String?): String? {
        // A null or blank url gives null without any MIME lookup.
        if (url.isNullOrBlank()) {
            return null
        }
        return getMimeTypeFromExtension(
            StringsKt.T(StringsKt.U(StringsKt.W('?', StringsKt.W('#', url)))),
        )
    }

    val DEFAULT_BITMAP_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        FunctionalAdapter.getHardwareConfig()
    } else {
        Bitmap.Config.ARGB_8888
    }

    val EMPTY_HEADERS = Headers.Builder().build()

    fun isAndroidAssetUri(uri: Uri): Boolean = uri.scheme == "file" &&
        uri.pathSegments.firstOrNull() == "android_asset"

    /**
     * A PixelSize gives its own pixel count. Any other dimension gives Int.MIN_VALUE for FILL and
     * Int.MAX_VALUE for FIT.
     */
    fun PreferenceStore.getDimension(scale: Scale): Int {
        return if (this is PixelSize) {
            pixels
        } else {
            when (scale) {
                Scale.FILL -> Int.MIN_VALUE
                Scale.FIT -> Int.MAX_VALUE
            }
        }
    }

    fun ImageView.getRequestManager(): ViewTargetAttachListener {
        // Check the tag without locking first; re-check under the view's lock before creating one.
        (getTag(R.id.coil_request_manager) as? ViewTargetAttachListener)?.let { return it }
        // Locking on the view stops two threads from each creating a listener and overwriting the
        // other's tag.
        return synchronized(this) {
            getTag(R.id.coil_request_manager) as? ViewTargetAttachListener
                ?: ViewTargetAttachListener().also {
                    // The listener is registered for attach-state events and stored in the tag, so
                    // later calls return the same instance.
                    addOnAttachStateChangeListener(it)
                    setTag(R.id.coil_request_manager, it)
                }
        }
    }
}
