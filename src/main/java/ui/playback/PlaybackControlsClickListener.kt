/*
 * Opens album details for action 0 and artist details for any other action, using the fragment's
 * activity. requireActivity throws if the fragment is not attached.
 */
package ui.playback

import android.view.View
import app.media.mime.ActivityHelper
import code.neon.app.musicplayer.fragments.player.flat.FlatPlaybackControlsFragment

class PlaybackControlsClickListener(
    val fragment: FlatPlaybackControlsFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> ActivityHelper.openAlbumDetails(fragment.requireActivity())
            else -> ActivityHelper.openArtistDetails(fragment.requireActivity())
        }
    }

}
