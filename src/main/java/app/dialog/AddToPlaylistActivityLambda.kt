/*
 * Returns the AddToPlaylistDialog's activity on each call, which the add-to-playlist view-model
 * lambdas use as their owner.
 */
package app.dialog

import code.neon.app.musicplayer.dialogs.AddToPlaylistDialog

class AddToPlaylistActivityLambda(
    private val addToPlaylistDialog: AddToPlaylistDialog,
) : () -> Any {

    override fun invoke(): Any {
        return addToPlaylistDialog.requireActivity()
    }
}
