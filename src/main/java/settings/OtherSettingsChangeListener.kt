/*
 * Routes preference changes on the other-settings screen by kind. Kind 0 updates the summary and
 * selects the home sections tab in the view model. Kind 1 updates the summary and applies a chosen
 * language, either downloading its language split through Play Core or recreating the activity for
 * "auto". Any other kind refreshes the preferences.
 */
package settings

import ai.DispatchingAdapter
import androidx.preference.Preference
import code.neon.app.musicplayer.fragments.settings.AbsSettingsFragment
import code.neon.app.musicplayer.fragments.settings.OtherSettingsFragment
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.SplitInstallRequest
import java.util.Locale
import kotlin.jvm.internal.Ref
import language.SplitInstallListener
import listeners.InstallSuccessListener
import preferences.PreferenceChangeListener
import tasks.PlaylistTab

class OtherSettingsChangeListener(
  private val fragment: OtherSettingsFragment,
  private val kind: Int,
) :
  PreferenceChangeListener {
  override fun onPreferenceChange(preference: Preference, newValue: Any?) {
    when (kind) {
      0 -> {
        AbsSettingsFragment.updatePreferenceSummary(
          preference,
          newValue,
        )
        fragment.lazyViewModel.value.selectTab(
          PlaylistTab.HomeSections,
        )
      }

      1 -> {
        AbsSettingsFragment.updatePreferenceSummary(preference, newValue)
        val activity = fragment.requireActivity()
        val languageTag = newValue.toString()
        // Shared with the install listeners, which update it
        val sessionId = Ref.IntRef()
        val manager = SplitInstallManagerFactory.create(activity)
        // The install listener is registered before startInstall so it can follow the session from
        // its first update.
        manager.registerListener(SplitInstallListener(sessionId, activity, manager))
        // For "auto" no language split is requested; the activity is only recreated.
        if (languageTag != "auto") {
          // forLanguageTag does not throw on a malformed tag; it yields a locale with whatever
          // fields parsed, e.g. "de" gives German.
          val request = SplitInstallRequest.newBuilder()
            .addLanguage(Locale.forLanguageTag(languageTag))
            .build()
          // The success listener gets the same sessionId holder as the install listener registered
          // above.
          manager
            .startInstall(request)
            .addOnSuccessListener(DispatchingAdapter(InstallSuccessListener(sessionId, 12),
              27))
            .addOnFailureListener(DispatchingAdapter(activity, 28))
        } else {
          activity.recreate()
        }
      }

      else -> {
        fragment.refreshPreferences()
      }
    }
  }
}
