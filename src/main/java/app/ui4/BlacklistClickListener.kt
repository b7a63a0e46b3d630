/*
 * Opens a confirmation dialog for a blacklist action when a dialog button or item is clicked. Kind
 * 0 asks to clear the whole blacklist, with the confirm button handled by ClearBlacklistListener.
 * Any other kind asks to remove one entry, chosen by using the clicked index as a position in
 * dialog.paths. That index is passed on to RemoveFromBlacklistListener.
 */
package app.ui4

import android.content.DialogInterface
import androidx.fragment.app.s_2
import app.extractor.HtmlUtils
import app.listeners.ClearBlacklistListener
import code.neon.app.musicplayer.preferences.BlacklistPreferenceDialog
import com.rennolix.mp4mp3.videodownloader.R

class BlacklistClickListener(val kind: Int, val fragment: s_2, val dialog: BlacklistPreferenceDialog) : DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val builder = HtmlUtils.createDialogBuilder(dialog, R.string.clear_blacklist)
                builder.setMessage(R.string.do_you_want_to_clear_the_blacklist)
                // A null listener on the cancel button just closes the dialog.
                val alertDialog = builder.setPositiveButton(R.string.clear_action, ClearBlacklistListener(fragment, 2))
                        .setNegativeButton(android.R.string.cancel, null).create()
                // The dialog is styled after create and before show.
                HtmlUtils.styleDialog(alertDialog)
                alertDialog.show()
            }
            else -> {
                val builder = HtmlUtils.createDialogBuilder(dialog, R.string.remove_from_blacklist)
                // which must be a valid index into dialog.paths. The path fills the format string,
                // and the result goes through HtmlUtils.toSpanned.
                builder.params.message = HtmlUtils.toSpanned(String.format(dialog.getString(R.string.do_you_want_to_remove_from_the_blacklist), dialog.paths[which]))
                val alertDialog = builder.setPositiveButton(R.string.remove_action, RemoveFromBlacklistListener(which, fragment, dialog))
                        .setNegativeButton(android.R.string.cancel, null).create()
                HtmlUtils.styleDialog(alertDialog)
                alertDialog.show()
            }
        }
    }
}
