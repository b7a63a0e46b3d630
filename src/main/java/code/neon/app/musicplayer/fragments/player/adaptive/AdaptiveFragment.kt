package code.neon.app.musicplayer.fragments.player.adaptive

import androidx.fragment.app.Fragment

/** A now-playing screen of the music player; its back button closes the activity that shows it. */
class AdaptiveFragment : Fragment()
