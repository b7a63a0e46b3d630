/*
 * Single-method callback taking a NavController and a NavDestination on change.
 */
package app.state2;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

public interface StateCallback {
    void onChanged(NavController controller, NavDestination destination);
}
