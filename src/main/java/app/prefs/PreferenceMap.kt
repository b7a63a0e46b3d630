package app.prefs

/**
 * Mutable set of stored preferences, each value under its typed key.
 */
class PreferenceMap {
    private val values = HashMap<PreferencesKey<*>, Any?>()

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: PreferencesKey<T>): T? = values[key] as T?

    operator fun <T> set(key: PreferencesKey<T>, value: T) {
        values[key] = value
    }
}
