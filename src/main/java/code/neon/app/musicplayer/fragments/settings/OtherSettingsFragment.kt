package code.neon.app.musicplayer.fragments.settings

import androidx.fragment.app.Fragment

/** The music player's other settings screen; its view model is the activity's. */
class OtherSettingsFragment : Fragment()
