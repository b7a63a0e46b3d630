/*
 * Click listener for a playback controls fragment: mode 0 calls ActivityHelper.scriptHost with the
 * fragment's activity, and any other mode calls pathMarkerT. requireActivity throws if the
 * fragment is detached when the click happens.
 */
package app.player.listeners

import android.view.View
import code.neon.app.musicplayer.fragments.player.color.ColorPlaybackControlsFragment
import util.ActivityHelper

class ControlsClickListener(val fragment: ColorPlaybackControlsFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                ActivityHelper.scriptHost(fragment.requireActivity())
            }
            else -> {
                ActivityHelper.pathMarkerT(fragment.requireActivity())
            }
        }

    }
}
