package code.neon.app.musicplayer.fragments.backup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.backup.restoreBackupZip
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The music player's backup screen; its new-backup button asks for the backup's name. */
class BackupFragment : Fragment() {

    /** Restores the app's databases from a backup zip, in the background. */
    fun backupRestore(file: File) {
        val context = requireContext().applicationContext
        lifecycleScope.launch(Dispatchers.IO) {
            restoreBackupZip(file, context)
        }
    }
}
