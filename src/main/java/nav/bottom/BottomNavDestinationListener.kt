/*
 * Keeps a bottom navigation view's checked item in step with the NavController's current
 * destination. The view is held weakly, and the first callback after the view is collected
 * unregisters this listener. For non-graph destinations, every menu item whose id matches the
 * destination is marked checked.
 */
package nav.bottom

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import app.resolver.JsonPathUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference

class BottomNavDestinationListener(
    val viewRef: WeakReference<BottomNavigationView>,
    val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val view = viewRef.get()
        if (view == null) {
            // The view is gone, so stop listening for destination changes.
            this.controller.removeOnDestinationChangedListener(this)
            return
        }
        // Graph destinations are skipped, which leaves the current selection unchanged.
        if (destination !is NavGraph) {
            val menu = view.menu
            val size = menu.size()
            for (i in 0 until size) {
                val item = menu.getItem(i)
                if (JsonPathUtils.matchesDestination(item.itemId, destination)) {
                    item.isChecked = true
                }
            }
        }
    }
}
