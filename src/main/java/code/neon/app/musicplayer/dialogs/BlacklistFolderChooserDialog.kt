package code.neon.app.musicplayer.dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.dialog.BlacklistFolderNavigator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItems
import com.rennolix.mp4mp3.videodownloader.R
import java.io.File
import json.JsonParser

/**
 * Lets the user walk the storage's folders ([BlacklistFolderNavigator] steps into a folder or,
 * through the first item of a subfolder, up) and hands the chosen one to [folderCallback].
 */
class BlacklistFolderChooserDialog : DialogFragment() {
    @JvmField
    var currentFolder: File? = JsonParser.defaultStorageDirectory()

    @JvmField
    var folders: List<File>? = null

    @JvmField
    var inSubfolder = false

    /** Takes the folder chosen with the positive button. */
    var folderCallback: ((File) -> Unit)? = null

    /** The folders inside [currentFolder], by name. */
    fun buildFolderList(): List<File> {
        return currentFolder?.listFiles()?.filter { it.isDirectory }?.sortedBy { it.name.lowercase() } ?: emptyList()
    }

    /** The names of the list's items: the step-up entry in a subfolder, then [folders]. */
    fun currentEntries(): List<String> {
        val names = folders.orEmpty().map { it.name }
        return if (inSubfolder) listOf("..") + names else names
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        inSubfolder = currentFolder?.parent != null
        folders = buildFolderList()
        val dialog = MaterialDialog(requireContext())
            .title(text = currentFolder?.absolutePath)
            .listItems(items = toDisplayList(currentEntries()), waitForPositiveButton = false, selection = BlacklistFolderNavigator(this))
            .noAutoDismiss()
            .positiveButton(R.string.add_action) {
                currentFolder?.let { folder -> folderCallback?.invoke(folder) }
                dismiss()
            }
            .negativeButton(android.R.string.cancel) { dismiss() }
        return dialog
    }

    companion object {
        @JvmStatic
        fun toDisplayList(entries: List<String>): List<CharSequence> = entries
    }
}
