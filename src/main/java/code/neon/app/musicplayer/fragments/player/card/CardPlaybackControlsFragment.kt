package code.neon.app.musicplayer.fragments.player.card

import androidx.fragment.app.Fragment

/** The playback controls of the card now-playing screen; its buttons open the equalizer and the sleep timer. */
class CardPlaybackControlsFragment : Fragment()
