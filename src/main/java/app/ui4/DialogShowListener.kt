/*
 * Styles a dialog's positive, negative and neutral buttons with JsonParser.styleButton once it is
 * shown. This is done on show because AlertDialog buttons are only available after the dialog has
 * been shown. Both kind branches do the same thing.
 */
package app.ui4

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog as MenuDialog
import app.style.JsonParser

class DialogShowListener(val dialog: MenuDialog, val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(d: DialogInterface?) {
        when (kind) {
            0 -> {
                JsonParser.styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                JsonParser.styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
                JsonParser.styleButton(dialog.getButton(DialogInterface.BUTTON_NEUTRAL))
            }
            else -> {
                JsonParser.styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
                JsonParser.styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
                JsonParser.styleButton(dialog.getButton(DialogInterface.BUTTON_NEUTRAL))
            }
        }
    }
}
