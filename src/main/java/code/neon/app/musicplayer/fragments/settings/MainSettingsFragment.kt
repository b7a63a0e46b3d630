package code.neon.app.musicplayer.fragments.settings

import androidx.fragment.app.Fragment

/** The music player's main settings screen. */
class MainSettingsFragment : Fragment()
