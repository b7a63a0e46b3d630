package preferences

import androidx.preference.Preference

/** Told of a settings screen's preference taking a new value. */
interface PreferenceChangeListener {
    fun onPreferenceChange(preference: Preference, newValue: Any?)
}
