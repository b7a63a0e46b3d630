package common

import android.content.Context
import com.google.android.material.color.MaterialColors

/**
 * Colours of the current theme.
 */
object ColorUtil {

    /** The theme's accent colour (colorAccent), black where the theme sets none. */
    fun accentColor(context: Context): Int =
        MaterialColors.getColor(context, androidx.appcompat.R.attr.colorAccent, 0xFF000000.toInt())
}
