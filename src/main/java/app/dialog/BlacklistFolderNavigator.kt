/*
 * Handles item clicks in the blacklist folder chooser by moving the dialog's current folder up or
 * down and then redrawing the list. The BlacklistFolderChooserDialog holds all shared state:
 * currentFolder, inSubfolder, folders and dialog. This handler mutates that state in place. Then
 * buildFolderList, currentEntries and toDisplayList turn it back into list items. When the dialog
 * is inside a subfolder, item 0 acts as the "up" entry, so every other item is shifted by one
 * against the folders list. Paths equal to two decoded constants are redirected: one causes an
 * extra step up, and the other is replaced by the default storage directory.
 */
package app.dialog

import app.strings.EncodedStrings
import code.neon.app.musicplayer.dialogs.BlacklistFolderChooserDialog
import json.JsonParser
import com.afollestad.materialdialogs.MaterialDialog as ListDialog
import com.afollestad.materialdialogs.list.updateListItems

class BlacklistFolderNavigator(
    @JvmField val blacklistFolderChooserDialog: BlacklistFolderChooserDialog,
) : (ListDialog, Int, CharSequence) -> Unit {

    override fun invoke(materialDialog: ListDialog, intValue: Int, s: CharSequence) {
        val table = EncodedStrings.table
        // Going up applies only when item 0 is tapped while inSubfolder is set; at the top level,
        // item 0 is a real folder.
        if (blacklistFolderChooserDialog.inSubfolder && intValue == 0) {
            blacklistFolderChooserDialog.currentFolder =
                blacklistFolderChooserDialog.currentFolder
                    ?.parentFile
            // If the parent's path equals this decoded constant, the code climbs one more level.
            if (blacklistFolderChooserDialog.currentFolder?.absolutePath ==
                EncodedStrings.decode(-91943842810996L, table)
            ) {
                blacklistFolderChooserDialog.currentFolder =
                    blacklistFolderChooserDialog.currentFolder
                        ?.parentFile
            }
            // inSubfolder stays true only while the new folder still has a parent, so reaching the
            // filesystem root hides the "up" entry.
            blacklistFolderChooserDialog.inSubfolder =
                blacklistFolderChooserDialog.currentFolder?.parent != null
        } else {
            blacklistFolderChooserDialog.currentFolder =
                blacklistFolderChooserDialog.folders?.getOrNull(
                    if (blacklistFolderChooserDialog.inSubfolder) intValue - 1 else intValue
                )
            blacklistFolderChooserDialog.inSubfolder = true
            if (blacklistFolderChooserDialog.currentFolder?.absolutePath ==
                EncodedStrings.decode(-92021152222324L, table)
            ) {
                blacklistFolderChooserDialog.currentFolder = JsonParser.defaultStorageDirectory()
            }
        }
        // The folder list must be rebuilt before the title and items are refreshed. If dialog is
        // null, only the state changes.
        blacklistFolderChooserDialog.folders = blacklistFolderChooserDialog.buildFolderList()
        (blacklistFolderChooserDialog.dialog as ListDialog?)
            ?.apply { setTitle(blacklistFolderChooserDialog.currentFolder?.absolutePath) }
            ?.also { dialog ->
                dialog.updateListItems(
                    items = BlacklistFolderChooserDialog.toDisplayList(
                        blacklistFolderChooserDialog.currentEntries(),
                    ),
                    selection = null,
                )
            }
    }
}
