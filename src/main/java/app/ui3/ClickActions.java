/*
 * Handles clicks for many views on the home and player screens through one listener, and the
 * action number given to the constructor picks the branch. Most branches reach HomeActivity
 * through its static instance and change its pages, toolbar, drawer, search state or player, so
 * they assume that activity has been created. Cases 16 to 19 act instead on the activity that
 * hosts the clicked view. A recurring step puts an IndexedAction(27) in
 * HomeActivity.deferredAction when none is waiting. Cases 5 and 7 share HomeActivity.isSearchOpen:
 * case 7 sets it when it opens search, and case 5 then shows the filter popup instead of
 * rebuilding the search page.
 */
package app.ui3;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import code.neon.app.musicplayer.preferences.QualityPreferenceDialog;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;

import kotlin.TypeCastException;

import actions.IndexedAction;
import app.adapter2.ItemsHolder;
import app.browser.SearchController;
import app.common.AppConfig;
import app.ui.ViewUtils;
import crash.CrashReporter;
import strings.StringDecoder;

public final class ClickActions implements View.OnClickListener {

    /**
     * Selects the branch each click runs: values 0 to 23 have their own cases and any other value
     * goes to the default branch. It is final, so one instance always performs the same action.
     */
    public final int action;

    public ClickActions(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in its own return, so no branch falls through into the next one.
        switch (action) {
            // Puts IndexedAction(27) in the static HomeActivity.deferredAction only when nothing
            // is waiting there, so an action already queued is never replaced. Any exception in
            // this block is swallowed without logging, and the click then does nothing more.
            case 0: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1697647431191668L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1697664611060852L, table), StringDecoder.decode(-1697686085897332L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            // Same deferred-action step as case 0.
            case 1: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1697690380864628L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1697707560733812L, table), StringDecoder.decode(-1697729035570292L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            // Only records an analytics event; nothing on screen changes.
            case 2: {
                Analytics.getInstance();
                String caption = StringDecoder.decode(-1711271067454580L, StringDecoder.TABLE);
                Analytics.logEvent(caption);
                return;
            }
            case 3: { // Home button
                Analytics.getInstance();
                String caption = StringDecoder.decode(-1805163347512436L, StringDecoder.TABLE);
                Analytics.logEvent(caption);
                // Returns the bottom bar to its home tab, passing false as its flag. The toolbar
                // is then retitled with the same string resource the home tab uses.
                MainBottomBar.resetToHome(false);
                // This reads the static instance outside any try block, so a null
                // HomeActivity.instance throws here and is not caught.
                HomeActivity homeActivity = HomeActivity.instance;
                homeActivity.setToolbarTitle(homeActivity.getString(R.string.home_bottom_bar_home));
                try {
                    if (!AppConfig.IS_PREMIUM_APK) {
                        Toast.makeText(HomeActivity.instance, R.string.home_bottom_bar_home, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                // The gravity value asks the drawer layout for the drawer at the start edge; with
                // no such drawer the else branch runs.
                if (HomeActivity.instance.drawerLayout.isDrawerOpen(8388611)) {
                    // closeDrawers shuts every open drawer, not only the one at the start edge
                    // that was checked.
                    HomeActivity.instance.drawerLayout.closeDrawers();
                } else {
                    HomeActivity.instance.drawerLayout.openDrawer(8388611);
                }
                return;
            }
            case 5: {
                String[] table = StringDecoder.TABLE;
                HomeActivity activity = HomeActivity.instance;

                // When search is already open the click shows the filter popup. Otherwise it
                // builds and shows the search page in place of every other page.
                if (activity != null && activity.isSearchOpen) {
                    Object sharedPreferences = AppContext.get().preferences;
                    Object str = AppContext.get().selectedFilter;
                    SearchFilterView videoFilterView = new SearchFilterView(activity);
                    // -2 is wrap content for both width and height, so the popup takes the size of
                    // the filter view.
                    PopupWindow popupWindow = new PopupWindow(videoFilterView, -2, -2);
                    videoFilterView.listener = new MultiTaskHandler(activity, popupWindow, 6, false);

                    popupWindow.setBackgroundDrawable(new BitmapDrawable());
                    popupWindow.setOutsideTouchable(false);
                    // A focusable popup takes key input while it is shown, including the back key.
                    popupWindow.setFocusable(true);
                    // The popup has to be shown before the dimming steps below. Only an attached
                    // popup has a root view whose layout params are window params.
                    popupWindow.showAsDropDown(activity.getHeaderView().toolbar.filterAnchor);

                    View container = popupWindow.getContentView().getRootView();
                    Object systemService = popupWindow.getContentView().getContext()
                            .getSystemService(StringDecoder.decode(-1878602993306740L, table));
                    // A missing window service is reported as a type-cast error, the same kind
                    // thrown below when the root view has no layout params.
                    if (systemService == null) {
                        throw new TypeCastException(StringDecoder.decode(-1878963770559604L, table));
                    }
                    ViewManager windowManager = (WindowManager) systemService;
                    ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                    if (layoutParams == null) {
                        throw new TypeCastException(StringDecoder.decode(-1878633058077812L, table));
                    }
                    // The cast relies on the root view being the popup's own window view, whose
                    // params are WindowManager.LayoutParams.
                    WindowManager.LayoutParams p2 = (WindowManager.LayoutParams) layoutParams;
                    // dim the window behind the popup
                    p2.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    // Dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.3 darkens the
                    // content behind the popup only lightly.
                    p2.dimAmount = 0.3F;
                    // Changing the params does nothing on screen by itself. Pushing them to the
                    // live popup window makes the dim take effect.
                    windowManager.updateViewLayout(container, p2);
                } else {
                    try {
                        activity.getRootLayout().setBackgroundColor(activity.backgroundColor);
                        // The container is emptied first so that repeated clicks don't stack a
                        // second search view over the first.
                        activity.searchContainer.removeAllViews();
                        TileOrSettingsView search_view_layout = new TileOrSettingsView(activity);
                        activity.searchContainer.addView(search_view_layout);
                        activity.updateOptionsMenu(null);
                        // 0.0F means no anchor point has been saved yet. Only the first opening
                        // records the panel's anchor, before it is overwritten with 1.0 below; a
                        // later opening keeps the first saved value.
                        if (activity.savedAnchorPoint == 0.0F) {
                            activity.savedAnchorPoint = HomeActivity.instance.slidingPanel.getAnchorPoint();
                        }
                        // Every other page is hidden, so the search page is the only one visible
                        // in the content area.
                        activity.homePage.setVisibility(View.GONE);
                        activity.libraryPage.setVisibility(View.GONE);
                        activity.playlistsPage.setVisibility(View.GONE);
                        activity.downloadsPage.setVisibility(View.GONE);
                        activity.accountPage.setVisibility(View.GONE);
                        activity.explorePage.setVisibility(View.GONE);
                        activity.trendingPage.setVisibility(View.GONE);
                        activity.searchContainer.setVisibility(View.VISIBLE);
                        activity.searchPage.setVisibility(View.VISIBLE);


                        SlidingUpPanelLayout slidingPanel = HomeActivity.instance.slidingPanel;
                        // Anchor 1.0 is the panel's full height, and the panel is then expanded.
                        slidingPanel.setAnchorPoint(1.0F);
                        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    } catch (Exception e) {
                        // A failure here is printed and also sent to the crash reporter, wrapped
                        // in a new exception. Any Exception thrown while building the search page
                        // therefore never leaves onClick.
                        e.printStackTrace();
                        CrashReporter.getInstance().report(new Exception(StringDecoder.decode(-1788391500221556L, table), e));
                    }
                }
                return;
            }
            case 6: {
                try {
                    // Flips night mode on the activity. Any failure is swallowed silently, so the
                    // mode may be left unchanged.
                    if (HomeActivity.instance.isNightMode())
                        HomeActivity.instance.disableNightMode();
                    else
                        HomeActivity.instance.enableNightMode();
                } catch (Exception e) {

                }
                return;
            }
            case 7: { // Search
                Analytics.getInstance();
                String[] table = StringDecoder.TABLE;
                String caption = StringDecoder.decode(-1805902081887348L, table);
                Analytics.logEvent(caption);
                HomeActivity homeActivity = HomeActivity.instance;
                ItemsHolder searchHistoryAdapter = homeActivity.searchHistoryAdapter;
                try {
                    // On the subscription screen with more than 30 channel suggestions, the click
                    // only reveals and focuses the search input with the keyboard, then returns
                    // before the full search UI is built. With 30 or fewer suggestions, on another
                    // screen, or if reading the list throws, the full search UI opens.
                    ArrayList channelSuggestion = homeActivity.channelSuggestions.getItems();
                    if (ScreenState.currentScreen == Screen.SUBSCRIPTION && channelSuggestion.size() > 30) {
                        homeActivity.getSearchInput().setVisibility(View.VISIBLE);
                        homeActivity.getSearchInput().requestFocus();
                        ViewUtils.showKeyboard(homeActivity.getSearchInput());
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Case 5 reads this flag on its next click and shows the filter popup instead of
                // the search page.
                homeActivity.isSearchOpen = true;
                // Replaces the normal header with the search UI. The toolbar logo, title and
                // search button, the tabs, the tab strip's side views and the content frame are
                // hidden; the search bar, suggestion list, search actions and input are shown.
                homeActivity.getHeaderView().toolbar.logoView.setVisibility(View.GONE);
                homeActivity.getHeaderView().toolbar.titleView.setVisibility(View.GONE);
                homeActivity.getHeaderView().toolbar.searchButton.setVisibility(View.GONE);
                homeActivity.getSearchBar().setVisibility(View.VISIBLE);
                homeActivity.setTabsVisible(false);
                homeActivity.getSuggestionList().setVisibility(View.VISIBLE);
                homeActivity.contentFrame.setVisibility(View.GONE);
                homeActivity.getHeaderView().tabStrip.collapse();
                homeActivity.getHeaderView().tabStrip.leadingView.setVisibility(View.GONE);
                homeActivity.getHeaderView().tabStrip.trailingView.setVisibility(View.GONE);
                homeActivity.getSearchActions().setVisibility(View.VISIBLE);
                homeActivity.getSearchInput().setVisibility(View.VISIBLE);
                // The progress view is shown while the history list is rebuilt, and is hidden
                // again before this call returns.
                homeActivity.getHeaderView().toolbar.progressView.setVisibility(View.VISIBLE);
                SearchController h0InSearchHelper = (SearchController) AppServices.sharedService().searchController;
                ArrayList recentQueries = (ArrayList) h0InSearchHelper.recentQueries;
                // The loop runs over a copy, so the controller's recentQueries list is not walked
                // directly. The cast below assumes that list holds only strings.
                ArrayList queryList = new ArrayList<>(recentQueries);
                ArrayList arrayList2 = new ArrayList<>();
                for (String query : (ArrayList<String>) queryList) {
                    // Each query becomes one suggestion with the same fixed label, kept in
                    // recentQueries order. An empty history leaves the suggestion list empty.
                    String label = StringDecoder.decode(-1765550864141428L, table);
                    arrayList2.add(new ui.Suggestion(query, label));
                }
                ArrayList items = (ArrayList) searchHistoryAdapter.items;
                // Clearing before adding replaces the old history instead of appending to it, so
                // opening search twice doesn't duplicate entries. notifyDataSetChanged runs after
                // both steps.
                items.clear();
                items.addAll(arrayList2);
                searchHistoryAdapter.notifyDataSetChanged();
                homeActivity.getSuggestionList().setAdapter(searchHistoryAdapter);
                homeActivity.getHeaderView().toolbar.progressView.setVisibility(View.GONE);

                // Focus is requested before the keyboard is shown, so the keyboard goes to the
                // search input.
                homeActivity.getSearchInput().requestFocus();
                ViewUtils.showKeyboard(homeActivity.getSearchInput());
                return;
            }
            case 8: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1814543556086900L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1814560735956084L, table), StringDecoder.decode(-1814586505759860L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 9: {
                try {
                    // Moves to the next item only when AppContext.playerReady is set; otherwise
                    // the click does nothing. An error from the player is printed, not rethrown.
                    if (AppContext.playerReady)
                        HomeActivity.instance.player.next();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 10: {
                // This is a static call, so this branch needs no HomeActivity instance. The panel
                // constructor at the end of the class also selects this case.
                PlayerSlidingPanel.closePlayer();
                return;
            }
            case 11: {
                try {
                    // Moves to the previous item under the same playerReady check as case 9.
                    if (AppContext.playerReady)
                        HomeActivity.instance.player.previous();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 12: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1836181601324148L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1836198781193332L, table), StringDecoder.decode(-1836228845964404L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 13: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1836404939623540L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1836422119492724L, table), StringDecoder.decode(-1836452184263796L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 14: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1836456479231092L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1836473659100276L, table), StringDecoder.decode(-1836503723871348L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 15: {
                try {
                    // The dialog is added with container id 0, which attaches the fragment without
                    // placing it in any view, under a fixed tag string.
                    QualityPreferenceDialog newFragment = new QualityPreferenceDialog();
                    androidx.fragment.app.FragmentManager fm = HomeActivity.instance.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
                    String[] table = StringDecoder.TABLE;
                    String tag = StringDecoder.decode(-1885268782550132L, table);
                    transaction.add(0, newFragment, tag);
                    // A stored preference chooses between the two commits. commit throws if the
                    // activity has already saved its state, while commitAllowingStateLoss goes
                    // ahead and the change can be lost on restore. A throw from either is caught
                    // and printed below.
                    if (StringDecoder.decode(-1885328912092276L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1885337502026868L, table), StringDecoder.decode(-1885371861765236L, table)))) {
                        transaction.commit();
                    } else {
                        transaction.commitAllowingStateLoss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return;
            }
            // Cases 16 to 19 first run the same deferred-action step as case 0, then act on the
            // activity that hosts the clicked view. The view's context must be an Activity, or the
            // cast throws outside the try block.
            case 16: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1918477469682804L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1918494649551988L, table), StringDecoder.decode(-1918516124388468L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                // The player screen's back button goes back as the back key does.
                ((Activity) view.getContext()).onBackPressed();
                return;
            }
            case 17: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1919740190067828L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1919757369937012L, table), StringDecoder.decode(-1919778844773492L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                // The player screen's favourite button marks its video, or unmarks it.
                CommentsController controller = (CommentsController) AppServices.sharedService().controller;
                // Uses the shared controller's own current id, so the click passes no id of its
                // own. The cast above assumes the shared controller is a CommentsController.
                controller.toggleFavorite(controller.getId());
                return;
            }
            case 18: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1919783139740788L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1919800319609972L, table), StringDecoder.decode(-1919821794446452L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                // The player screen's home button opens the home screen in its place.
                view.getContext().startActivity(new Intent(view.getContext(), HomeActivity.class));
                ((Activity) view.getContext()).finish();
                return;
            }
            case 19: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1919826089413748L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1919843269282932L, table), StringDecoder.decode(-1919864744119412L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                // The player screen's quit button closes it.
                ((Activity) view.getContext()).finish();
                // Finishing the activity without starting another returns to whatever screen lies
                // beneath it in the task.
                return;
            }
            case 20: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1919869039086708L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1919886218955892L, table), StringDecoder.decode(-1919907693792372L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 21: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1919911988759668L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1919929168628852L, table), StringDecoder.decode(-1919950643465332L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 22: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1979805307702388L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1979822487571572L, table), StringDecoder.decode(-1979843962408052L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            case 23: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1979848257375348L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1979865437244532L, table), StringDecoder.decode(-1979886912081012L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
            // Any action value without its own case, negative or above 23, ends up here and runs
            // the same deferred-action step as case 0.
            default: {
                String[] table = StringDecoder.TABLE;
                try {
                    Analytics.getInstance();
                    StringDecoder.decode(-1979891207048308L, table)
                            .equals(AppUtils.getPref(StringDecoder.decode(-1979908386917492L, table), StringDecoder.decode(-1979929861753972L, table)));
                    if (HomeActivity.deferredAction == null) {
                        androidx.fragment.app.Fragment host = HomeActivity.fragmentHost;
                        StringDecoder.decode(-1804566347058292L, table);
                        HomeActivity.deferredAction = new IndexedAction(27);
                    }
                } catch (Exception e) {
                }
                return;
            }
        }
    }

    /**
     * Used with a player panel. It fixes the action at 10, so clicks close the player.
     */
    public ClickActions(PlayerSlidingPanel panel) {
        action = 10;
    }
}
