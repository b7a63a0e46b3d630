package app.style

import android.widget.Button
import common.ColorUtil

/** Styles a dialog's buttons in the theme's accent colour. */
object JsonParser {

    @JvmStatic
    fun styleButton(button: Button) {
        button.setTextColor(ColorUtil.accentColor(button.context))
    }
}
