/*
 * Click listener for the card playback controls: action 0 opens the equalizer and any other value
 * opens the sleep timer, each through ActivityHelper using the fragment's activity.
 */
package ui.fragments

import android.view.View
import code.neon.app.musicplayer.fragments.player.card.CardPlaybackControlsFragment
import helpers.ActivityHelper

class CardControlsClickListener(
    private val fragment: CardPlaybackControlsFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> ActivityHelper.showEqualizer(fragment.requireActivity())
            else -> ActivityHelper.showSleepTimer(fragment.requireActivity())
        }
    }
}
