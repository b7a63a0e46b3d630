/*
 * Handles an audio settings switch: turning it on checks a permission and asks the activity for it
 * with request code 101 if it is not granted, and clicking the preference shows a dialog on the
 * activity.
 */
package settings

import android.content.pm.PackageManager
import androidx.preference.Preference
import androidx.core.app.ActivityCompat
import code.neon.app.musicplayer.fragments.settings.AudioSettings
import androidx.core.content.ContextCompat
import preferences.PreferenceChangeListener
import preferences.PreferenceClickListener
import strings.StringDecoder
import util.showDialog

class AudioPermissionListener(private val settings: AudioSettings) :
  PreferenceChangeListener,
  PreferenceClickListener {
  override fun onPreferenceChange(preference: Preference, newValue: Any?) {
    // The cast throws on null or non-Boolean values; switching off does nothing.
    if (newValue as Boolean) {
      if (ContextCompat.checkSelfPermission(
          settings.requireContext(),
          StringDecoder.decode(-192510502046836L, StringDecoder.table),
        ) != PackageManager.PERMISSION_GRANTED
      ) {
        // The result reaches the activity's permission callback, matched by request code 101, not
        // this listener.
        ActivityCompat.requestPermissions(
          settings.requireActivity(),
          arrayOf(StringDecoder.decode(-192669415836788L, StringDecoder.table)),
          101,
        )
      }
    }
  }

  override fun onPreferenceClick(preference: Preference) {
    settings.requireActivity()
      .showDialog()
  }
}
