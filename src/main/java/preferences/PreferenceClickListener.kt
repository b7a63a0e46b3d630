package preferences

import androidx.preference.Preference

/** Told of a click on a settings screen's preference. */
interface PreferenceClickListener {
    fun onPreferenceClick(preference: Preference)
}
