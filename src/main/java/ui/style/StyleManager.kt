package ui.style

import android.content.Context

/**
 * The shared image loader's holder, made once over the application context.
 */
class StyleManager(@JvmField val context: Context) {
    companion object {
        @JvmField
        var instance: StyleManager? = null
    }
}
