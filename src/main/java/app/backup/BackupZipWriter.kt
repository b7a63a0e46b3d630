/*
 * Zips every backup item's source file into the backup file, then shows an error or success toast
 * on the main thread depending on whether any step threw.
 */
package app.backup

import android.content.Context
import com.rennolix.mp4mp3.videodownloader.R
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.showToast

internal suspend fun CoroutineScope.writeBackupZip(
    backupFile: File,
    zipItems: List<BackupItem>,
    context: Context
) = runCatching {
    ZipOutputStream(backupFile.outputStream().buffered()).use { zip ->
        for (item in zipItems) {
            // The source is opened before its entry is added, so a missing file throws first and
            // aborts the remaining items.
            File(item.sourcePath).inputStream().buffered().use { input ->
                zip.putNextEntry(ZipEntry(item.entryName))
                // The bytes go into the current entry, which the next putNextEntry or closing the
                // stream ends.
                input.copyTo(zip)
            }
        }
    }
}.onFailure {
    // Toasts have to be shown from the main thread
    withContext(Dispatchers.Main) {
        R.string.error_create_backup.showToast(context, 0)
    }
}.onSuccess {
    withContext(Dispatchers.Main) {
        R.string.message_backup_create_success.showToast(context, 0)
    }
}
