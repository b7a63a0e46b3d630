/*
 * Supplies the settings fragment's host activity on demand; requireActivity throws
 * IllegalStateException when the fragment is not attached.
 */
package settings

import androidx.fragment.app.FragmentActivity
import code.neon.app.musicplayer.fragments.settings.OtherSettingsFragment

class ActivityProvider(private val fragment: OtherSettingsFragment) : Function0<FragmentActivity> {
  public override fun invoke(): FragmentActivity {
    return this.fragment.requireActivity()
  }
}
