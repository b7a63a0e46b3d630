package extensions

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.drawToBitmap

/** View helpers, on AndroidX core's extensions. */
object ViewExtensions {
    /** The view as it is drawn now, at its laid-out size. */
    @JvmStatic
    fun toBitmap(view: View): Bitmap = view.drawToBitmap()
}
