package app.ui3

import android.content.SharedPreferences
import java.util.concurrent.CopyOnWriteArrayList
import strings.StringDecoder

/**
 * Keeps the theme choice of one shared preferences file: themeMode is 0 for the light theme and any
 * other value for the dark one, stored as the night-mode switch writes it. When the stored choice
 * changes, the colours change with it and every listener runs. The colour getters all answer the
 * current theme's colours, under the names that different views call.
 */
class PreferenceStore(@JvmField val prefs: SharedPreferences) : TagInterface {
    /** The same file, under the name that the app's helpers read it by. */
    val preferences: SharedPreferences get() = prefs

    @JvmField
    var themeMode: Int = prefs.getInt(themeKey(), 0)

    private val listeners = CopyOnWriteArrayList<SimpleAction>()

    // Held here because SharedPreferences keeps its change listeners only weakly.
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == themeKey()) {
            themeMode = prefs.getInt(key, 0)
            for (listener in listeners) {
                listener.perform()
            }
        }
    }

    init {
        prefs.registerOnSharedPreferenceChangeListener(changeListener)
    }

    fun getThemeColors(): ThemeColors = if (themeMode != 0) DARK else LIGHT

    fun getColors(): ThemeColors = getThemeColors()

    fun colors(): ThemeColors = getThemeColors()

    fun currentColors(): ThemeColors = getThemeColors()

    fun currentTheme(): ThemeColors = getThemeColors()

    fun getTheme(): ThemeColors = getThemeColors()

    fun getThemeConfig(): ThemeColors = getThemeColors()

    fun theme(): ThemeColors = getThemeColors()

    fun themeColors(): ThemeColors = getThemeColors()

    /** Adding a listener twice has no effect, so each runs once per change. */
    fun addListener(listener: SimpleAction) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: SimpleAction) {
        listeners.remove(listener)
    }

    companion object {
        private val LIGHT = ThemeColors()
        private val DARK: ThemeColors = DarkThemeColors()

        private fun themeKey(): String = StringDecoder.decode(-1888537252662388L, StringDecoder.keys)
    }
}
