package blacklist

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.core.PreferenceStore
import java.io.File

/**
 * The folders that the music player leaves out of its library, by canonical path, kept in the
 * app's default preferences: [add] takes a folder in, [save] writes the list back.
 */
class BlacklistManager private constructor(private val preferences: SharedPreferences) {
    /** The listed folders' paths. */
    val paths: MutableSet<String> = HashSet(preferences.getStringSet(KEY, emptySet()) ?: emptySet())

    fun add(file: File) {
        paths.add(PreferenceStore.getCanonicalPathSafe(file))
    }

    fun save() {
        preferences.edit().putStringSet(KEY, HashSet(paths)).apply()
    }

    companion object {
        private const val KEY = "blacklist"

        /** The list as the preferences hold it now. */
        @JvmStatic
        fun getInstance(context: Context): BlacklistManager =
            BlacklistManager(PreferenceManager.getDefaultSharedPreferences(context))
    }
}
