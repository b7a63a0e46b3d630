/*
 * Reacts to theme preference changes by kind. Kind 0 stores a timestamp and a flag, sets the
 * activity theme on API 25 and later, and refreshes. Kind 1 stores a Boolean in two preference
 * stores. Kind 2 applies dynamic colours when switched on. Every kind ends by refreshing the
 * preferences.
 */
package settings

import android.content.Context
import android.os.Build
import androidx.preference.Preference
import code.neon.app.musicplayer.App
import code.neon.app.musicplayer.fragments.settings.ThemeSettingsFragment
import com.rennolix.mp4mp3.videodownloader.R
import preferences.PreferenceChangeListener
import ui.style.EdgeToEdgeSupport
import strings.StringDecoder
import com.google.android.material.color.DynamicColors

class ThemeSettingsChangeListener(
  private val fragment: ThemeSettingsFragment,
  private val kind: Int,
) : PreferenceChangeListener {
  override fun onPreferenceChange(preference: Preference, newValue: Any?) {
    when (kind) {
      0 -> {
        // commit() writes synchronously, so these values are saved before the theme is set and the
        // screen refreshed; kind 1 uses the asynchronous apply().
        fragment.requireContext()
          .getSharedPreferences(StringDecoder.decode(-3175458737268L, StringDecoder.table), Context.MODE_PRIVATE)
          .edit()
          .putLong(StringDecoder.decode(-7397411589236L, StringDecoder.table), System.currentTimeMillis())
          .putBoolean(StringDecoder.decode(-7461836098676L, StringDecoder.table), true)
          .commit()
        // N_MR1 is API 25; on older devices the theme is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
          fragment.requireActivity()
            .setTheme(
              when (StringDecoder.decode(-198364542471284L, StringDecoder.table)) {
                "light" -> R.style.Theme_RetroMusic_Light
                "dark" -> R.style.Theme_RetroMusic
                else -> R.style.Theme_RetroMusic
              },
            )
        }
        fragment.refreshPreferences()
      }

      1 -> {
        // The cast throws if newValue is null or not a Boolean.
        var newValue = newValue as Boolean
        fragment.requireContext()
          .getSharedPreferences(StringDecoder.decode(-3175458737268L, StringDecoder.table), Context.MODE_PRIVATE)
          .edit()
          .putBoolean(
            StringDecoder.decode(-198755384495220L, StringDecoder.table),
            newValue,
          )
          .apply()
        // The same value is written under "desaturated_color" in EdgeToEdgeSupport's preferences,
        // so both stores hold it.
        EdgeToEdgeSupport.sharedPreferences.edit()
          .putBoolean("desaturated_color", newValue)
          .apply()
        fragment.refreshPreferences()
      }

      2 -> {
        var newValue = newValue as Boolean
        // Dynamic colours' activity callbacks are registered only on switching on; switching off
        // removes none here, and each switch to true adds another instance.
        if (newValue) {
          // App.instance!! throws if the application instance is unset.
          DynamicColors.applyToActivitiesIfAvailable(App.instance!!)
        }
        fragment.refreshPreferences()
      }

      // Kind 3 behaves exactly like any unmatched kind.
      3 -> {
        fragment.refreshPreferences()
      }

      else -> {
        fragment.refreshPreferences()
      }
    }
  }
}
