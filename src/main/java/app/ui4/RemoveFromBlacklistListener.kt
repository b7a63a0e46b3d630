/*
 * Deletes one blacklist entry from BlacklistDatabase and then calls notifyChanged. The entry is
 * the canonical path of dialog.paths[position]. The position is fixed when the listener is built,
 * so the which argument passed to onClick is ignored.
 */
package app.ui4

import android.content.DialogInterface
import androidx.fragment.app.s_2
import app.core.PreferenceStore
import app.database.BlacklistDatabase
import code.neon.app.musicplayer.preferences.BlacklistPreferenceDialog
import java.io.File
import strings.StringDecoder

class RemoveFromBlacklistListener(val position: Int, val fragment: s_2, val dialog: BlacklistPreferenceDialog) : DialogInterface.OnClickListener {

    override fun onClick(d: DialogInterface?, which: Int) {
        // apply returns the database instance, so notifyChanged runs only after the delete call
        // returns.
        BlacklistDatabase.getInstance(fragment).apply {
            // The canonical path from PreferenceStore.getCanonicalPathSafe is the only selection
            // argument for the delete.
            val file = File(dialog.paths[position])
            writableDatabase.delete(
                StringDecoder.decode(-337710461422708L, StringDecoder.table),
                StringDecoder.decode(-337753411095668L, StringDecoder.table),
                arrayOf(PreferenceStore.getCanonicalPathSafe(file))
            )
        }.notifyChanged()
    }
}
