/*
 * Supplies the dialog frame's horizontal margin in pixels, read from the content layout's
 * resources on each invocation rather than cached.
 */
package app.dialog2

import com.afollestad.materialdialogs.R
import com.afollestad.materialdialogs.internal.message.DialogContentLayout

internal class FrameMarginLambda(private val layout: DialogContentLayout) : Function0<Int> {
    override fun invoke(): Int =
        layout.resources.getDimensionPixelSize(R.dimen.md_dialog_frame_margin_horizontal)
}
