package code.neon.app.musicplayer.fragments.settings

import androidx.fragment.app.Fragment

/** The music player's audio settings screen. */
class AudioSettings : Fragment()
