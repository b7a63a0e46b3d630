/*
 * One click listener class whose behavior is chosen by kind, covering many screens. Its branches
 * forward clicks to presenters, extractors and controllers, drop pending download missions, handle
 * the home back action and show a YesNoDialog. Others toggle night mode and settings checkboxes,
 * and switch the home list to favorites, watch later or history pages. Each kind casts target to
 * its own type, so target's runtime type must match the kind or the click throws
 * ClassCastException. Several branches work on the shared statics HomeActivity.instance, AppState
 * and ScreenState.
 */
package app.ui3;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import code.neon.app.musicplayer.preferences.YesNoDialog;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.app.MainTopBar;
import com.rennolix.mp4mp3.app.SearchNoInternetView;
import com.rennolix.mp4mp3.videodownloader.R;

import app.async.Mission;
import app.async.MissionStore;
import app.async.MissionUpdater;
import app.ui.CacheKey;
import app.ui.HomeFeedLayout;
import feed.HomeSection;
import app.ui.NoOpCallbacks;
import app.ui.PendingRequest;
import app.ui.ResultKind;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import ai.ObserverRegistry;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SectionClickListener
        implements View.OnClickListener {
    public Object target;
    // selects which action this shared listener performs
    public final int kind;

    /**
     * Kind 7 leaves target null; that branch never reads it and passes this to the dialog callback
     * instead.
     */
    public SectionClickListener() {
        this.kind = 7;
    }

    /**
     * target2 is the kind selector, not a second target.
     */
    public SectionClickListener(Object target, int target2) {
        this.kind = target2;
        this.target = target;
    }


    @Override
    public final void onClick(final View n) {
        switch (kind) {
            case 0:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1696681063550068L, StringDecoder.keys));

                ((PlaylistWrapperView) target).getPresenter().performAction();
                break;
            case 1:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1696792732699764L, StringDecoder.keys));

                ((BaseExtractor) ((ChannelRowView) target).presenter.extractor).execute();
                break;
            case 2:
                final MissionUpdater updater = (MissionUpdater) target;
                try {
                    MissionStore store = (MissionStore) updater.store;
                    // Removes the mission at the head of the pending list and from the store, then
                    // refreshes the adapter and the updater. An empty pending list throws
                    // IndexOutOfBoundsException, which the catch logs without crashing the click.
                    Mission mission = (Mission) ((ArrayList) updater.pending).remove(0);
                    store.missions.remove(mission);
                    updater.adapter.refresh();
                    updater.update();
                } catch (Exception e) {
                    Logger.log(StringDecoder.decode(-1701375462804596L, StringDecoder.keys), e);
                    e.printStackTrace();
                }
                break;
            case 3:
                final HomeActivityTask task = (HomeActivityTask) target;

                int state;
                // Pops the last recorded screen state from the shared back stack; an empty stack
                // counts as state 0.
                if (AppState.backStack.size() > 0) {
                    state = ((Integer) AppState.backStack.pop()).intValue();
                } else {
                    state = 0; // empty
                }
                // An open drawer takes priority: this back action only closes it, and the popped
                // state is not pushed back.
                if (task.activity.drawerOpen) {
                    task.activity.drawerOpen = false;
                    task.activity.closeDrawer();
                } else {
                    // State 4 returns to the playlists view and skips the home layout reset below.
                    if (state == 4) {
                        HomeActivity.instance.getContentLayout().homeList.showPlaylists();
                        return;
                    }
                    // Any other popped state, including 0 and the 5 pushed by the tile branches,
                    // restores the home layout. That means the bottom bar containers, the home
                    // toolbar title and shadow, and hidden download and search bars.
                    task.activity.getContentLayout().bottomBar.subscriptionContainer.setVisibility(View.VISIBLE);
                    task.activity.getContentLayout().bottomBar.homeContainer.setVisibility(View.VISIBLE);
                    task.activity.setToolbarTitle(
                            task.activity.getString(R.string.home_bottom_bar_home)
                    );
                    task.activity.getContentLayout().bottomBar.shadow.setVisibility(View.VISIBLE);
                    task.activity.getDownloadBar().setVisibility(View.GONE);
                    task.activity.getSearchBar().setVisibility(View.GONE);
                    task.activity.rootContainer.setVisibility(View.VISIBLE);
                    ContentLoader loader = (ContentLoader) task.activity.getContentLayout().homeList.detachHandler.getPresenter();
                    // If the loader has no media lists yet, a RefreshTask of kind 1 fetches them.
                    // Otherwise loadData(false) is called on the existing loader.
                    if (loader.mediaLists == null) {
                        new RefreshTask(loader, 1).execute();
                    } else {
                        loader.loadData(false);
                    }
                    // Shows the recycler and swipe refresh again and hides the search results, the
                    // second progress bar, the shorts icon and the top progress, then updates
                    // navigation.
                    task.activity.getContentLayout().homeList.showRecycler();
                    task.activity.getContentLayout().homeList.swipeRefresh.setVisibility(View.VISIBLE);
                    task.activity.getContentLayout().homeList.searchList.setVisibility(View.GONE);
                    task.activity.setBottomBarVisible(true);
                    task.activity.getProgressBar2().setVisibility(View.GONE);
                    task.activity.getContentLayout().bottomBar.shortsIcon.setVisibility(View.GONE);
                    task.activity.getTopProgress().setVisibility(View.GONE);
                    task.activity.updateNavigation();
                }
                break;
            case 4:
                MainTopBar header = (MainTopBar) target;
                // Replaces the search input's text with a fixed decoded string.
                header.searchInput.setText(
                        StringDecoder.decode(-1805897786920052L, StringDecoder.keys)
                );
                break;
            // Passes the click to the no-internet view's presenter refresh.
            case 5:
                ((SearchNoInternetView) target).presenter.onRefresh();
                break;
            case 6:
                final ItemView view = (ItemView) target;
                try {
                    // An unselected item is added through playbackBridge. A selected one hides the
                    // sliding panel and is removed from the queue host.
                    if (!view.selected) {
                        HomeActivity.instance.playbackBridge.add(view.target);
                    } else {
                        HomeActivity.instance.overlayState.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                        HomeActivity.instance.queueHost.remove(view.target);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 7:
                try {
                    // The dialog's callback is a PlaybackBridge of kind 10 that wraps this
                    // listener.
                    YesNoDialog _nn = new YesNoDialog();
                    _nn.callback =
                        new PlaybackBridge(
                                this,
                                10
                        );


                    FragmentManager myFragment =
                            HomeActivity.instance.getSupportFragmentManager();

                    FragmentTransaction uu = myFragment.beginTransaction();

                    String[] keys = StringDecoder.keys;
                    // The dialog is added under a decoded fragment tag.
                    uu.add(_nn, StringDecoder.decode(-1885376156732532L, keys));

                    // commit() throws IllegalStateException once the activity's state is saved,
                    // while commitAllowingStateLoss does not. A decoded setting read through
                    // Logger.getValue picks which one runs.
                    if (StringDecoder.decode(-1885406221503604L, keys).equals(Logger.getValue(StringDecoder.decode(-1885414811438196L, keys), StringDecoder.decode(-1885449171176564L, keys)))) uu.commit();
                    else uu.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 8:

                final CheckBox checkBox = (CheckBox) target;
                try {
                    // Flips the checkbox from its current state and stores the new value in
                    // AppState.nightMode in the same expression, so the two always agree.
                    checkBox.setChecked(
                            AppState.nightMode = !checkBox.isChecked()
                    );


                    // Persists the mode as an int, 1 for night and 0 for day, then applies the
                    // matching styling; the day path passes false to applyDayMode.
                    AppState.prefs().edit().putInt(
                            StringDecoder.decode(-1888537252662388L, StringDecoder.keys), AppState.nightMode ? 1 : 0
                    ).apply();
                    if (AppState.nightMode) {
                        HomeActivity.instance.applyNightMode();
                    } else {
                        HomeActivity.instance.applyDayMode(false);
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                break;
            case 9:
                SettingsRowView2 holder = (SettingsRowView2) target;
                CheckBox toggle = holder.toggle;
                // Flips the toggle by hand and gives the presenter the new checked state.
                boolean newState = !toggle.isChecked();
                toggle.setChecked(newState);
                holder.presenter.setEnabled(newState);
                break;
            case 10:
                ((PlaylistPresenter) ((SummaryHeaderView) target).listener).handleClick();
                break;

            case 11:
                TileImageView button = (TileImageView) target;
                ActionCallback callback = button.callback;
                // A tile with no callback ignores the click.
                if (callback != null) {
                    callback.run();
                }
                break;

            case 12:
                TileOrSettingsView tileView = (TileOrSettingsView) target;
                IndexHolder object2 = (IndexHolder) tileView.presenterHolder;

                // Without an IndexHolder the click does nothing. Its index picks the page: 0
                // favorites, 1 watch later, 2 history, and any other value the playlists view.
                if (object2 != null) {
                    Object pref = tileView.settingsAdapter;
                    switch (object2.index) {
                        case 0:

                            final HomeVideoListView list = HomeActivity.instance.getContentLayout().homeList;
                            Analytics.getInstance()
                                    .logEvent(StringDecoder.decode(-1794962800184436L, StringDecoder.keys));

                            // Leaves search mode and slides the content layout back to translation
                            // 0 with a decelerating animation. An animation failure is only
                            // printed, so the page switch still goes on.
                            list.isSearching = false;
                            try {
                                HomeActivity.instance.getContentLayout().animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list.ensureContainer();
                            HomeFeedLayout manager = list.container;
                            manager.reset();

                            // Pushes state 5 so the next back action pops it. Since 5 is not 4,
                            // that back action restores the home layout.
                            AppState.backStack.push(5);

                            try {
                                // The tab layout is hidden because this page shows a single
                                // section in the pager.
                                manager.tabLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            manager.pager.setVisibility(View.VISIBLE);
                            manager.progressBar.setVisibility(View.GONE);
                            HomeSection extraSettings = new HomeSection(manager.activity);
                            extraSettings.callbacks = new NoOpCallbacks(8);
                            extraSettings.flag = true;

                            AppState.instance.getClass();
                            ObserverRegistry favorites = (ObserverRegistry) AppServices.sharedService().favorites;
                            // Copies the favorites registry's primary list before iterating, then
                            // turns each URL into an item through HomeActivity.itemFromUrl.
                            ArrayList favoriteUrls = new ArrayList<>((CopyOnWriteArrayList) favorites.primary);
                            ArrayList streamInfo = new ArrayList<>();
                            for (String url : (ArrayList<String>) favoriteUrls) {
                                streamInfo.add(HomeActivity.itemFromUrl(url));
                            }

                            extraSettings.setItems(streamInfo);
                            if (manager.items == null || manager.items.size() == 0) { // index 0 must exist before it is replaced
                                manager.items = new ArrayList<>();
                                manager.items.add(null);
                            }
                            // Slot 0 of the pager items gets the new section, replacing whatever
                            // page was there.
                            manager.items.set(0, extraSettings);

                            HomeActivity.instance.setToolbarTitle(HomeActivity.instance.getString(
                                    R.string.favorites));
                            ScreenState.currentScreen = Screen.EXTRA;
                            HomeActivity.instance.getDownloadBar().setVisibility(View.VISIBLE);
                            HomeActivity.instance.getContentLayout().bottomBar.subscriptionContainer.setVisibility(View.GONE);

                            // Runs after slot 0 is replaced, so the pager picks up the favorites
                            // section.
                            HomeFeedLayout.syncAdapter(manager);
                            list.titleIcon.setVisibility(View.GONE);
                            list.swipeRefresh.setVisibility(View.GONE);
                            // resetToHome(true) is called while the bottom bar's home container
                            // stays visible and the subscription container stays hidden.
                            MainBottomBar.resetToHome(true);
                            list.container.setVisibility(View.VISIBLE);
                            list.searchList.setVisibility(View.GONE);
                            HomeActivity.instance.getSearchBar().setVisibility(View.GONE);
                            HomeActivity.instance.getContentLayout().bottomBar.homeContainer.setVisibility(View.VISIBLE);
                            break;

                        case 1:

                            final HomeVideoListView list1 = HomeActivity.instance.getContentLayout().homeList;
                            Analytics.getInstance()
                                    .logEvent(StringDecoder.decode(-1794928440446068L, StringDecoder.keys));

                            list1.isSearching = false;
                            try {
                                HomeActivity.instance.getContentLayout().animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list1.ensureContainer();
                            manager = list1.container;
                            manager.reset();

                            AppState.backStack.push(5);

                            try {
                                manager.tabLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            manager.pager.setVisibility(View.VISIBLE);
                            manager.progressBar.setVisibility(View.GONE);
                            // Same flow as favorites, but with callbacks kind 9, expanded set
                            // instead of flag, and items from the watch later store's history.
                            HomeSection featuredMediaList = new HomeSection(manager.activity);
                            featuredMediaList.callbacks = new NoOpCallbacks(9);
                            featuredMediaList.expanded = true;

                            AppState.instance.getClass();
                            SearchHistory historyManager = ((SearchHistory) AppServices.sharedService().watchLater);
                            historyManager.getClass();
                            // The history list is copied before iterating, as in the favorites
                            // branch.
                            ArrayList watchLaterUrls = new ArrayList<>(historyManager.history);
                            streamInfo = new ArrayList<>();
                            for (String url : (ArrayList<String>) watchLaterUrls) {
                                streamInfo.add(HomeActivity.itemFromUrl(url));
                            }

                            featuredMediaList.setItems(streamInfo);
                            if (manager.items == null || manager.items.size() == 0) { // index 0 must exist before it is replaced
                                manager.items = new ArrayList<>();
                                manager.items.add(null);
                            }
                            manager.items.set(0, featuredMediaList);
                            HomeActivity.instance.getDownloadBar().setVisibility(View.VISIBLE);

                            HomeActivity.instance.setToolbarTitle(HomeActivity.instance.getString(
                                    R.string.home_video_list_tile_watchlater));
                            ScreenState.currentScreen = Screen.EXTRA;
                            HomeActivity.instance.getContentLayout().bottomBar.subscriptionContainer.setVisibility(View.GONE);

                            HomeFeedLayout.syncAdapter(manager);
                            list1.titleIcon.setVisibility(View.GONE);
                            list1.swipeRefresh.setVisibility(View.GONE);

                            MainBottomBar.resetToHome(true);
                            list1.container.setVisibility(View.VISIBLE);
                            list1.searchList.setVisibility(View.GONE);
                            HomeActivity.instance.getSearchBar().setVisibility(View.GONE);

                            HomeActivity.instance.getContentLayout().bottomBar.homeContainer.setVisibility(View.VISIBLE);
                            break;
                        case 2:

                            final HomeVideoListView list2 = HomeActivity.instance.getContentLayout().homeList;
                            Analytics.getInstance()
                                    .logEvent(StringDecoder.decode(-1794894080707700L, StringDecoder.keys));

                            list2.isSearching = false;
                            try {
                                HomeActivity.instance.getContentLayout().animate().translationY(0).setInterpolator(new DecelerateInterpolator(2)).start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            list2.ensureContainer();
                            manager = list2.container;
                            manager.reset();

                            AppState.backStack.push(5);

                            try {
                                manager.tabLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            manager.pager.setVisibility(View.VISIBLE);
                            manager.progressBar.setVisibility(View.GONE);
                            HomeSection featuredContent = new HomeSection(manager.activity);
                            featuredContent.callbacks = new NoOpCallbacks(7);

                            // Unlike the other two tiles, history items are bound through the
                            // section's callbacks. They go in a PendingRequest whose params map a
                            // single CacheKey to the item list, rather than through setItems.
                            PendingRequest model = new PendingRequest();
                            HashMap resultMap = new HashMap<>();
                            CacheKey searchParams = new CacheKey(ResultKind.FULLVIDEO, StringDecoder.decode(-2118627240643700L, StringDecoder.keys));
                            AppContainer container = AppContainer.getInstance();
                            container.getClass();
                            SearchHistory historyStore = container.getHistoryStore();
                            historyStore.getClass();
                            ArrayList historyItems = new ArrayList<>(historyStore.history);
                            // flags records the history item count; 12 stored URLs give flags 12.
                            searchParams.flags = historyItems.size();
                            streamInfo = new ArrayList<>();

                            for (String url : (ArrayList<String>) historyItems) {
                                streamInfo.add(HomeActivity.itemFromUrl(url));
                            }

                            resultMap.put(
                                    searchParams,
                                    streamInfo
                            );
                            model.params = resultMap;
                            model.page = 0;

                            featuredContent.getCallbacks().bindData(model);
                            if (manager.items == null || manager.items.size() == 0) { // index 0 must exist before it is replaced
                                manager.items = new ArrayList<>();
                                manager.items.add(null);
                            }
                            manager.items.set(0, featuredContent);

                            // Here the adapter is synced before the toolbar title and bars are
                            // updated, unlike the favorites and watch later branches, which sync
                            // after.
                            HomeFeedLayout.syncAdapter(manager);

                            HomeActivity.instance.setToolbarTitle(HomeActivity.instance.getString(
                                    R.string.history));
                            ScreenState.currentScreen = Screen.EXTRA;
                            HomeActivity.instance.getDownloadBar().setVisibility(View.VISIBLE);
                            HomeActivity.instance.getContentLayout().bottomBar.subscriptionContainer.setVisibility(View.GONE);


                            list2.titleIcon.setVisibility(View.GONE);
                            list2.swipeRefresh.setVisibility(View.GONE);

                            MainBottomBar.resetToHome(true);
                            list2.container.setVisibility(View.VISIBLE);
                            list2.searchList.setVisibility(View.GONE);
                            HomeActivity.instance.getSearchBar().setVisibility(View.GONE);

                            HomeActivity.instance.getContentLayout().bottomBar.homeContainer.setVisibility(View.VISIBLE);
                            break;

                        default:
                            // Any other tile index shows the playlists view and leaves the back
                            // stack untouched.
                            HomeActivity.instance.getContentLayout().homeList.showPlaylists();


                            break;
                    }
                }
                break;

            default:
                Analytics.getInstance()
                        .logEvent(StringDecoder.decode(-1916858267012212L, StringDecoder.keys));


                VideoHorizontalCardView2 itemView = (VideoHorizontalCardView2) target;
                // The click is ignored unless both an item and a controller are set.
                if ((itemView.item != null) && (itemView.controller != null)) {
                    itemView.controller.onVideoSelected(itemView.item);
                }

                break;
        }
    }
}
