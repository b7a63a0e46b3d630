package app.prefs

/**
 * Typed key of a stored preference; two keys with the same name are the same key.
 */
data class PreferencesKey<T>(val name: String)
