package app.ui3

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import app.menu.DefaultHandler
import app.worker.DispatchTask
import com.google.android.material.navigation.NavigationView

/**
 * The home drawer's item listener, which DispatchTask kind 16 sets on the drawer (its arg): a
 * picked item goes to the drawer's menu callback, DefaultHandler kind 2, which reads the task
 * back as this listener's delegate and switches the home feed to the item's category.
 */
class NavigationItemListener(@JvmField val delegate: DispatchTask) : NavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val drawer = delegate.arg as NavigationView
        return DefaultHandler(drawer, 2).onMenuItemSelected(drawer.menu as MenuBuilder, item)
    }
}
