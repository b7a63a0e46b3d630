/*
 * Returns the RenamePlaylistDialog's activity on each call, which the rename view-model lambdas
 * use as their owner.
 */
package app.dialog

import code.neon.app.musicplayer.dialogs.RenamePlaylistDialog

class RenameDialogActivityLambda(
    private val renamePlaylistDialog: RenamePlaylistDialog,
) : () -> Any {
    override fun invoke(): Any {
        return renamePlaylistDialog.requireActivity()
    }
}
