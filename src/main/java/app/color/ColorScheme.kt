package app.color

import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import support.TextColors

/**
 * The colours that a view shows over a piece of artwork: its background and the primary and
 * secondary text colours that read on it. [generateAsync] works them out from the artwork's palette.
 */
class ColorScheme(private val context: Context) {
    var backgroundColor: Int = 0
    var primaryTextColor: Int = 0
    var secondaryTextColor: Int = 0

    /** The colour that a toolbar over the artwork takes, so that it reads: the primary text colour. */
    val color: Int get() = primaryTextColor

    /** The same as [color], under the name that the tiny player reads. */
    val primary: Int get() = primaryTextColor

    /**
     * Takes the background from the bitmap's dominant swatch and the text colours of the theme that
     * read on it, off the main thread, and hands this scheme to [callback] on the main thread. A
     * bitmap without swatches keeps the colours set before.
     */
    fun generateAsync(callback: (ColorScheme) -> Unit, bitmap: Bitmap) {
        Palette.from(bitmap).generate { palette ->
            val swatch = palette?.dominantSwatch
            if (swatch != null) {
                backgroundColor = swatch.rgb
                val light = ColorUtils.calculateLuminance(swatch.rgb) > 0.5
                primaryTextColor = TextColors.primaryTextColor(context, light)
                secondaryTextColor = TextColors.secondaryTextColor(context, light)
            }
            callback(this)
        }
    }

    companion object {
        /** Whether [color] is light, so that dark text reads on it. */
        @JvmStatic
        fun isLight(color: Int): Boolean = ColorUtils.calculateLuminance(color) > 0.5
    }
}
