package code.neon.app.musicplayer.fragments.settings

import androidx.fragment.app.Fragment

/** The music player's theme settings screen. */
class ThemeSettingsFragment : Fragment() {

    /** Shows the settings under the theme just chosen: the activity is made again. */
    fun refreshPreferences() {
        requireActivity().recreate()
    }
}
