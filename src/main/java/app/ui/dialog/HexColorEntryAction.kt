/*
 * Turns typed hex text into a colour and shows it in the preview frame; text shorter than four
 * characters or that fails to parse is ignored, and onHexChanged can refuse the colour.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.dialog

import android.graphics.Color
import com.afollestad.materialdialogs.color.view.PreviewFrameView

internal class HexColorEntryAction(private val ctrl: PreviewFrameView) : (String) -> Unit {
    override fun invoke(hex: String) {
        if (hex.length < 4) return

        val color: Int? = try {
            Color.parseColor("#$hex")
        } catch (e: Exception) {
            null
        }

        if (color == null) return
        if (ctrl.onHexChanged.invoke(color)) {
            ctrl.setColor(color)
        }
    }
}
