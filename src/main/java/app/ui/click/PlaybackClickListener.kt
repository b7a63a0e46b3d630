/*
 * Opens album details when mode is 0 and the queue for any other mode, both through the fragment's
 * activity; requireActivity throws if the fragment is detached.
 */
package app.ui.click

import android.view.View
import code.neon.app.musicplayer.fragments.player.fit.FitPlaybackControlsFragment
import app.media.mime.AppUtils

class PlaybackClickListener(
    private val fragment: FitPlaybackControlsFragment,
    private val mode: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> AppUtils.openAlbumDetails(fragment.requireActivity())
            else -> AppUtils.openQueue(fragment.requireActivity())
        }
    }
}
