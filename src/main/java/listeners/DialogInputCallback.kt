@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package listeners

import androidx.lifecycle.lifecycleScope
import app.backup.BackupItem
import app.backup.writeBackupZip
import app.ui3.MediaStreamHelper
import code.neon.app.musicplayer.fragments.backup.BackupFragment
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes the text of an input dialog. Kind 3 (the backup screen's new backup) writes a backup of
 * the app's databases under that name, in the background.
 */
class DialogInputCallback(val target: Any, val kind: Int) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, text: CharSequence) {
        val fragment = target as BackupFragment
        val context = fragment.requireContext().applicationContext
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            val items = context.databaseList().map { BackupItem(context.getDatabasePath(it).path, it) }
            writeBackupZip(MediaStreamHelper.backupFile("$text.zip"), items, context)
        }
    }
}
