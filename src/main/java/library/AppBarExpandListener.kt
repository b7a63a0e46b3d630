/*
 * Expands the library fragment's secondary view, an AppBarLayout, with animation whenever the
 * navigation destination changes.
 */
package library

import com.google.android.material.appbar.AppBarLayout
import androidx.navigation.NavController as ControllerBase
import androidx.navigation.NavDestination
import app.state2.StateCallback
import code.neon.app.musicplayer.fragments.library.LibraryFragment

class AppBarExpandListener(private val fragment: LibraryFragment) :
  StateCallback {

  /**
   * Throws if the fragment's binding is null, so changes must only arrive while its view exists.
   */
  override fun onChanged(
    controller: ControllerBase,
    destination: NavDestination,
  ) {
    (fragment.binding!!.secondaryView as AppBarLayout).apply {
      setExpanded(true, true)
    }
  }
}
