/*
 * Handles clicks on the main settings screen; both kinds only call requireContext, which throws if
 * the fragment is detached, and discard its result.
 */
package settings

import android.view.View
import code.neon.app.musicplayer.fragments.settings.MainSettingsFragment

class SettingsClickListener(
  private val fragment: MainSettingsFragment,
  private val kind: Int,
) :
  View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        fragment.requireContext()
      }

      else -> {
        fragment.requireContext()
      }
    }
  }
}
