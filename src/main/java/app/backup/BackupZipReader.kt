package app.backup

import android.content.Context
import com.rennolix.mp4mp3.videodownloader.R
import java.io.File
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.showToast

/**
 * Writes each entry of a backup zip (as writeBackupZip makes it) over the app database of the
 * entry's name. Returns a Result; the user sees a toast on success.
 */
internal suspend fun restoreBackupZip(backupFile: File, context: Context) = runCatching {
    ZipInputStream(backupFile.inputStream().buffered()).use { zip ->
        var entry = zip.nextEntry
        while (entry != null) {
            context.getDatabasePath(File(entry.name).name).outputStream().buffered().use { zip.copyTo(it) }
            entry = zip.nextEntry
        }
    }
}.onSuccess {
    withContext(Dispatchers.Main) {
        R.string.message_restore_success.showToast(context, 0)
    }
}
