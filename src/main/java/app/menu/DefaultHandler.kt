/*
 * Handles menu selections for one of two targets picked by `kind`: a drawer `NavigationView` (kind
 * 2) or an `ObserverRegistry` holding a popup listener (kind 4). For a drawer pick, it maps the
 * item title to a category index and tints the bottom-bar icons with the theme accent. It then
 * resets the home feed layout, shows loaders and starts a `PageLoadTask` for that index. The
 * preference store is created lazily in the shared `AppContainer` on first use and reused after
 * that. Any other kind declines the selection.
 */
package app.menu

import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.navigation.NavDestination
import app.ui.HomeFeedLayout
import app.ui.PageLoadTask
import app.ui3.AppContainer
import app.ui3.AppState
import app.ui3.Analytics
import app.ui3.HomeActionListener
import app.ui3.NavigationItemListener
import app.ui3.Screen
import app.ui3.HomeVideoListView
import app.ui3.TabIndexMap as NavTabMap
import app.ui3.PreferenceStore
import androidx.appcompat.widget.PopupMenu
import app.worker.DispatchTask
import com.rennolix.mp4mp3.app.HomeActivity
import com.rennolix.mp4mp3.app.MainBottomBar
import com.google.android.material.navigation.NavigationView
import androidx.core.content.ContextCompat
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuPanel
import ai.ObserverRegistry
import strings.StringDecoder

/**
 * `target` is cast according to `kind`, so the pair must match: kind 2 needs a `NavigationView`
 * and kind 4 an `ObserverRegistry`.
 */
class DefaultHandler(
    val target: Any,
    val kind: Int,
) : MenuCallback {
    /**
     * Returns whether the selection was consumed; only the kind 4 branch can return true, and only
     * if the forwarded popup listener does.
     */
    override fun onMenuItemSelected(menu: MenuPanel, item: MenuItem): Boolean {
        when (kind) {
            2 -> {
                // Fails with a cast exception if a kind 2 handler was built around something other
                // than a `NavigationView`.
                val navView = target as NavigationView
                // The drawer's listener field is package-private to Material; it is read by reflection.
                val field = NavigationView::class.java.getDeclaredField("listener")
                // Without this the private field read would throw `IllegalAccessException`. A null
                // listener skips all the work below, but the method still returns false.
                field.isAccessible = true
                (field.get(navView) as NavigationItemListener?)?.let { navListener ->
                    val listener =
                        (navListener.delegate as DispatchTask)
                            .target as HomeActionListener
                    // Each title is matched against a fixed decoded string and against
                    // `HomeActivity.titles` at the same position; the first hit wins. For example,
                    // a title equal to `titles[3]` sets index 3. A title that matches nothing
                    // leaves the previous `categoryIndex` in place, so the feed reloads the old
                    // category under the new toolbar title.
                    val title = item.title as String

                    // Map the selected drawer title to its category index.
                    if (StringDecoder.decode(-1724886113782900L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[0]
                    ) {
                        listener.activity.categoryIndex = 0
                    } else if (StringDecoder.decode(-1724924768488564L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[1]
                    ) {
                        listener.activity.categoryIndex = 1
                    } else if (StringDecoder.decode(-1724950538292340L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[2]
                    ) {
                        listener.activity.categoryIndex = 2
                    } else if (StringDecoder.decode(-1724972013128820L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[3]
                    ) {
                        listener.activity.categoryIndex = 3
                    } else if (StringDecoder.decode(-1725002077899892L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[4]
                    ) {
                        listener.activity.categoryIndex = 4
                    } else if (StringDecoder.decode(-1725023552736372L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[5]
                    ) {
                        listener.activity.categoryIndex = 5
                    } else if (StringDecoder.decode(-1725049322540148L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[6]
                    ) {
                        listener.activity.categoryIndex = 6
                    } else if (StringDecoder.decode(-1725087977245812L, StringDecoder.keys) == title ||
                        title == HomeActivity.titles[7]
                    ) {
                        listener.activity.categoryIndex = 7
                    }
                    val activity: HomeActivity = listener.activity
                    activity.setToolbarTitle(title)

                    // The holder starts empty. The first selection builds a `PreferenceStore` from
                    // SharedPreferences opened with mode 0 (`MODE_PRIVATE`) on the container's app
                    // context, and later selections reuse it.
                    val container = AppContainer.getInstance()
                    val settings = container.preferenceHolder
                    if (settings.value == null) {
                        val context = (settings.target as AppContainer).appContext
                        val sharedPreferences = context.getSharedPreferences(
                            StringDecoder.decode(-1903037062253684L, StringDecoder.keys),
                            0,
                        )
                        settings.value = PreferenceStore(sharedPreferences)
                    }
                    val colors = (settings.value as PreferenceStore).themeColors()

                    // The same accent colour is applied to every tab's icon. `tabOrder` maps each
                    // `Screen` ordinal to a bar slot.
                    for (tab in Screen.values()) {
                        val colorInt = colors.accentColor
                        val bar = activity.bottomBar as MainBottomBar
                        val color = ContextCompat.getColor(bar.context, colorInt)
                        val slot = NavTabMap.tabOrder[tab.ordinal]
                        // Only slots 1, 2, 3 and 5 have an icon here. Any other slot gives null,
                        // so `!!` throws; the catch prints the exception and the loop moves on to
                        // the next tab.
                        val view: ImageView? = if (slot == 1) {
                            bar.homeIcon
                        } else if (slot == 2) {
                            bar.downloadIcon
                        } else if (slot == 3) {
                            bar.subscriptionIcon
                        } else if (slot == 5) {
                            bar.shortsIcon
                        } else {
                            null
                        }
                        try {
                            view!!.setColorFilter(color)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    // The navigator is reset before the feed is rebuilt for the new category.
                    HomeActivity.navigator.reset()
                    val homeView: HomeVideoListView = activity.binding().homeList
                    // Read after the title matching above, so it holds the newly chosen index, or
                    // the old one if nothing matched.
                    val tabIndex = activity.categoryIndex

                    Analytics.getInstance()
                    Analytics.logEvent(
                        StringDecoder.decode(
                            -1795164663647348L,
                            StringDecoder.keys,
                        ),
                    )
                    // Must run before `container` is read on the next line, so that the layout
                    // exists.
                    homeView.ensureContainer()
                    val layout = homeView.container

                    // The back stack is pushed on every drawer selection, so repeated picks stack
                    // repeated entries.
                    AppState.backStack.push(5)
                    // Clearing the entries, items and tabs, then syncing the adapter, drops the
                    // previous category's content before the new page arrives.
                    layout.navigationItem = null
                    layout.selectedIndex = tabIndex
                    layout.entries = ArrayList()
                    layout.items = ArrayList()
                    layout.ensureTabLayout()
                    val tabLayout = layout.tabLayout
                    tabLayout.removeAllTabs()
                    HomeFeedLayout.syncAdapter(layout)
                    // The feed's progress bar and the main video frame's loader are shown, and the
                    // header is hidden while the page loads.
                    layout.progressBar.setVisibility(View.VISIBLE)
                    HomeActivity.instance.headerView
                        .setVisibility(View.GONE)
                    val mainVideoFrame =
                        HomeActivity.instance.binding().mainVideoFrame
                    mainVideoFrame.loader.setVisibility(View.VISIBLE)

                    // The load task gets the freshly cleared layout and the chosen index. The
                    // visibility changes after it run straight away, without waiting for the load.
                    PageLoadTask(layout, tabIndex).execute()
                    homeView.progressBar.setVisibility(View.GONE)
                    homeView.searchList.setVisibility(View.GONE)
                    homeView.swipeRefresh.setVisibility(View.GONE)
                    homeView.container.setVisibility(View.VISIBLE)
                    homeView.isSearching = false
                }
                // False tells the menu that the callback did not consume the selection.
                return false
            }

            4 -> {
                // Forwards the click to the popup listener held in the registry's `store`; if none
                // is stored, the selection is declined.
                val subscriptionSet = target as ObserverRegistry
                val listener = subscriptionSet.store as PopupMenu.OnMenuItemClickListener?
                return listener?.onMenuItemClick(item) ?: false
            }

            // The toolbar's own menu callback (the other kinds) is appcompat's, which runs its own.
            else -> return false
        }
    }

    /**
     * No branch has a body, so every kind ignores menu mode changes.
     */
    override fun onMenuModeChange(menu: MenuPanel) {
        when (kind) {
            1, 2, 4 -> {
            }
        }
    }
}
