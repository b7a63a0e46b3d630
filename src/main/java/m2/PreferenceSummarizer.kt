package m2

import androidx.preference.Preference

/**
 * The summary shown under a list preference.
 */
interface PreferenceSummarizer {
    fun listPreferenceSummary(preference: Preference): CharSequence?
}
