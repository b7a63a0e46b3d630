/*
 * Hosts the home screen's list area: a pull-to-refresh recycler list, a search list, progress
 * indicators and a feed layout that is created on first need and takes over the area for search
 * results, a detail page or the playlists. The constructor inflates the layout and wires the
 * adapters, layout managers, scroll listeners and refresh listener. showSearch, showDetail and
 * showPlaylists share one pattern: reveal the top bar, make sure the feed layout exists, push a
 * navigation code, load content into the feed, then hide the swipe list and show the feed.
 * showRecycler does the reverse. Attaching to a window starts a background task, and detaching
 * releases the detach handler's presenter.
 */
package app.ui3;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL1;
import com.rennolix.mp4mp3.app.LinearLayoutManagerIMPL11;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.app.MainTopBar;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import ai.ObserverRegistry;
import tasks.BackgroundTask;

public final class HomeVideoListView extends RelativeLayout {

    public static boolean active;

    public final FrameLayout progressFrame;
    public final ProgressBar bottomProgress;
    public final ProgressBar progressBar;
    /**
     * Adapter of the main recycler list; the search list has its own separate adapter.
     */
    public final VideoListLoader adapter;
    public final ServiceLocator stateDefault;
    public final ServiceLocator stateAlt;

    /**
     * A HomeSectionsLoader built on this view. The swipe-refresh listener is a second, separate
     * HomeSectionsLoader instance.
     */
    public final HomeSectionsLoader scrollListener;

    public final RecyclerView recyclerView;
    public final RecyclerView searchList;
    public final SwipeRefreshLayout swipeRefresh;

    public final View rootView;

    /**
     * Null until ensureContainer builds it, so every method that reads it calls ensureContainer
     * first.
     */
    public app.ui.HomeFeedLayout container;
    public final VideoListLoader searchAdapter;

    public HomeActionListener callback;
    /**
     * showDetail is the only method that sets this to true; showSearch, showRecycler and
     * showPlaylists clear it.
     */
    public boolean isSearching;
    public View titleIcon;
    /** The top bar over the list, whose title and icon name the list's source. */
    public MainTopBar titleBar;

    /**
     * detachHandler and holder point to the same MultiTaskHandler, whose presenter is released in
     * onDetachedFromWindow.
     */
    public final MultiTaskHandler detachHandler;
    public final MultiTaskHandler holder;

    public HomeVideoListView(Context context) {
        super(context, null, 0);
        // Because this view is passed as the root, the inflated children are attached to it and
        // the returned rootView is this view, so findViewById on either one finds the same
        // children.
        this.rootView = View.inflate(context, R.layout.home_video_list_view, this);

        final RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.home_video_list_view_recycler_view1);

        // Registering the activity's shared scroll listener is best-effort: a failure is printed
        // and construction continues.
        try {
            recyclerView.addOnScrollListener(
                    HomeActivity.sharedListListener
            );
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pager_home_swipe1);
        this.swipeRefresh = refreshLayout;

        final RecyclerView searchRecycler = (RecyclerView) findViewById(R.id.home_video_list_view_recycler_view_search);
        this.searchList = searchRecycler;

        VideoListLoader searchAdapter = new VideoListLoader(new NoOpListener(20));
        this.searchAdapter = searchAdapter;

        this.searchList.setLayoutManager(
                new LinearLayoutManagerIMPL11(1)
        );
        this.searchList.setAdapter(this.searchAdapter);

        // A view-tree scroll-changed listener fires for any scroll inside the tree, not only
        // scrolls of this list.
        this.searchList.getViewTreeObserver().addOnScrollChangedListener(
                new ScrollChangeListener(this, 2)
        );

        this.recyclerView = recyclerView;

        final ProgressBar progressBar = (ProgressBar) rootView.findViewById(R.id.home_video_list_view_progress_bar1);
        this.progressBar = progressBar;

        final FrameLayout progressFrame = (FrameLayout) findViewById(R.id.progress_for);
        this.progressFrame = progressFrame;

        TextView emptyView = (TextView) rootView.findViewById(R.id.home_video_list_view_empty_view_text_view);
        this.bottomProgress = (ProgressBar) findViewById(R.id.detail_related_recycler_bottom_progress1);

        final VideoListLoader adapter = new VideoListLoader(new NoOpListener(20));
        // The main list also gets a scroll listener on its view tree, here a load listener with
        // mode 1.
        this.recyclerView.getViewTreeObserver().addOnScrollChangedListener(new app.ui.ScrollLoadListener(this, this.recyclerView, 1));

        this.adapter = adapter;
        this.stateDefault = ServiceLocator.DEFAULT;
        this.scrollListener = new HomeSectionsLoader(this);
        this.stateAlt = ServiceLocator.ALTERNATE;
        this.detachHandler = new MultiTaskHandler(this, 7);
        this.holder = this.detachHandler;
        this.swipeRefresh.setOnRefreshListener(new HomeSectionsLoader(this));

        // The pull needed to refresh is twice the spinner's resting offset.
        this.swipeRefresh.setDistanceToTriggerSync(this.swipeRefresh.getProgressViewEndOffset() * 2);
        this.recyclerView.setLayoutManager(
                new LinearLayoutManagerIMPL1(1)
        );
        this.recyclerView.setAdapter(this.adapter);

        // The empty-state text is hidden here and is not kept in a field, so nothing in this class
        // shows it again.
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Builds the feed layout at most once. It runs only while the field is null and no child
     * carries the container id, so later calls do nothing. The layout is built against the
     * activity instance rather than this view's context, gets fresh item and entry lists, is
     * inflated and set up, and is sized to match its parent.
     */
    public final void ensureContainer() {
        if (container == null && findViewById(R.id.container_home) == null) {
            HomeActivity activity;
            app.ui.HomeFeedLayout handler = new app.ui.HomeFeedLayout(activity = HomeActivity.instance, null, 0);
            handler.items = new ArrayList<>();
            handler.entries = new ArrayList<>();
            new HashMap<>();
            handler.activity = activity;
            handler.rootView = View.inflate(activity, R.layout.listview2, handler);
            // A setup failure is printed, but the layout is still kept and added below.
            try {
                handler.setup();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            this.container = handler;

            handler.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

            try {
                // Resolves the theme's colorSurface attribute to a resource id and uses that
                // drawable as the background. If this fails, the background stays as it was and
                // the build goes on.
                TypedValue arg0 = new TypedValue();
                HomeActivity.instance.getTheme().resolveAttribute(com.google.android.material.R.attr.colorSurface, arg0, true);

                this.container.setBackground(
                        ContextCompat.getDrawable(
                                HomeActivity.instance,
                                arg0.resourceId
                        )
                );
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // The id must be set before the rule below, which places the progress frame under the
            // container (rule 3 is RelativeLayout.BELOW). The id is also what the findViewById
            // check above finds on later calls.
            this.container.setId(R.id.container_home);
            ((RelativeLayout.LayoutParams) this.progressFrame.getLayoutParams()).addRule(3, R.id.container_home);
            // Added last, so it is drawn above the children added earlier.
            this.addView(this.container);
        }
    }

    /**
     * Shows the query's results in the feed layout. Both branches clear the feed's tabs, lists and
     * selection in the same way and start a LoadListTask; they differ only in the reload flag
     * passed to the task.
     */
    public final void showSearch(String query, boolean reload) {
        String[] tmp = strings.StringDecoder.table;
        StartupConfig.getInstance().appendLog(strings.StringDecoder.decode(-1794997159922804L, tmp));
        this.isSearching = false;
        try {
            // Slides the top bar back to its resting position with a decelerating animation;
            // failures are printed and ignored.
            HomeActivity.instance.getTopBar().animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        this.ensureContainer();
        // Code 2 is pushed on every call, whether or not reload is set; showDetail pushes 8 and
        // showPlaylists pushes 1.
        AppState.navigationStack.push(2);
        app.ui.HomeFeedLayout hf = this.container;
        if (reload) {
            hf.reset();
            hf.selectedIndex = -1;
            hf.entries = new ArrayList<>();
            hf.items = new ArrayList<>();
            // ensureTabLayout runs first so that tabLayout exists before its tabs are removed.
            hf.ensureTabLayout();
            hf.tabLayout.removeAllTabs();
            try {
                hf.tabLayout.setVisibility(View.GONE);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            app.ui.HomeFeedLayout.syncAdapter(hf);
            hf.progressBar.setVisibility(View.VISIBLE);
            HomeActivity.instance.getContentContainer().setVisibility(View.VISIBLE);
            HomeActivity.instance.getTopBar().buttons.refreshButton.setVisibility(View.GONE);
            // execute returns at once, so the visibility changes below happen before any results
            // arrive.
            new app.ui.LoadListTask(hf, query, true).execute();
        } else {
            hf.reset();
            hf.selectedIndex = -1;
            hf.entries = new ArrayList<>();
            hf.items = new ArrayList<>();
            hf.ensureTabLayout();
            hf.tabLayout.removeAllTabs();
            try {
                hf.tabLayout.setVisibility(View.GONE);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            app.ui.HomeFeedLayout.syncAdapter(hf);
            hf.progressBar.setVisibility(View.VISIBLE);
            HomeActivity.instance.getContentContainer().setVisibility(View.VISIBLE);
            HomeActivity.instance.getTopBar().buttons.refreshButton.setVisibility(View.GONE);
            new app.ui.LoadListTask(hf, query, false).execute();
        }
        // Shared tail: hides this view's spinner, swipe list and search list, resets the bottom
        // bar, shows the feed, and swaps the logo for a back button.
        this.progressBar.setVisibility(View.GONE);
        this.swipeRefresh.setVisibility(View.GONE);
        MainBottomBar.resetToHome(true);
        this.container.setVisibility(View.VISIBLE);
        this.searchList.setVisibility(View.GONE);
        HomeActivity.instance.getTabStrip().setVisibility(View.GONE);
        HomeActivity.instance.getTopBar().buttons.backButton.setVisibility(View.VISIBLE);
        HomeActivity.instance.getTopBar().buttons.logoView.setVisibility(View.GONE);
    }

    /**
     * Opens a detail page for the track in the feed layout. When refresh is false, it pushes code
     * 8, stores the track, resets the feed and starts a PageLoadTask with index -1. When refresh
     * is true, nothing loads and only the visibility changes and title update run.
     */
    public final void showDetail(TrackInfo track, boolean refresh) {
        StartupConfig.getInstance().appendLog(strings.StringDecoder.decode(-1795100239137908L, strings.StringDecoder.table));
        this.isSearching = true;
        try {
            HomeActivity.instance.getTopBar().animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        this.ensureContainer();
        if (!refresh) {
            this.container.getClass();
            AppState.navigationStack.push(8);
            this.container.navigationItem = track;
            this.container.reset();
            this.container.progressBar.setVisibility(View.VISIBLE);
            HomeActivity.instance.getContentContainer().setVisibility(View.VISIBLE);
            HomeActivity.instance.getTopBar().buttons.refreshButton.setVisibility(View.GONE);
            new app.ui.PageLoadTask(this.container, -1).execute();
        }
        this.progressBar.setVisibility(View.GONE);
        this.swipeRefresh.setVisibility(View.GONE);
        MainBottomBar.resetToHome(true);
        this.container.setVisibility(View.VISIBLE);
        this.searchList.setVisibility(View.GONE);
        HomeActivity.instance.getTabStrip().setVisibility(View.GONE);
        HomeActivity.instance.getTopBar().buttons.backButton.setVisibility(View.VISIBLE);
        // The track is read here even when refresh is true, so it must never be null.
        HomeActivity.instance.setTitleText(track.title);
    }

    /**
     * Switches back to the swipe-refresh list. ensureContainer runs first so that hiding the
     * container never meets a null field. Unlike the other show methods, this one leaves the top
     * bar, navigation stack and bottom bar untouched.
     */
    public final void showRecycler() {
        this.isSearching = false;
        this.ensureContainer();
        this.swipeRefresh.setVisibility(View.VISIBLE);
        this.container.setVisibility(View.GONE);
    }

    /**
     * Fills the feed layout with one section per saved playlist, resolving each playlist's item
     * ids to media info.
     */
    public final void showPlaylists() {
        StartupConfig.getInstance().appendLog(strings.StringDecoder.decode(-1795130303908980L, strings.StringDecoder.table));
        this.isSearching = false;
        try {
            HomeActivity.instance.getTopBar().animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f)).start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        this.ensureContainer();
        this.container.reset();
        AppState.navigationStack.push(1);
        try {
            this.container.tabLayout.setVisibility(View.GONE);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        AppState.playlistService.getClass();
        ObserverRegistry favoriteRepo = (ObserverRegistry) AppServices.sharedService().playlists;
        HashMap grouped = new HashMap();
        favoriteRepo.getClass();
        // The playlists are the values of the repository's primary map; its keys are not used
        // here.
        ArrayList collection = new ArrayList(((HashMap) favoriteRepo.primary).values());
        // With no playlists, only the loading indicators are cleared. The title, screen state and
        // pager are left as they were.
        if (collection.size() == 0) {
            HomeActivity.instance.getContentContainer().setVisibility(View.VISIBLE);
            HomeActivity.instance.getTopBar().buttons.refreshButton.setVisibility(View.GONE);
            this.container.progressBar.setVisibility(View.GONE);
        } else {
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                NamedList group = (NamedList) iterator.next();
                // Each playlist becomes a PLAYLIST cache key built from its label, which is then
                // relabelled with the playlist's name.
                app.ui.CacheKey key = new app.ui.CacheKey(
                        app.ui.ResultKind.PLAYLIST,
                        group.label
                );
                key.label = group.name;
                ArrayList mediaList = new ArrayList();
                // flags counts every id in the playlist, including ids that findMediaInfo cannot
                // resolve. For example, 5 ids of which 2 are unknown give flags 5 but only 3 media
                // entries.
                key.flags = group.items.size();

                Iterator childIt = group.items.iterator();
                while (childIt.hasNext()) {
                    String childId = (String) childIt.next();
                    media.MediaInfo entry = HomeActivity.findMediaInfo(childId);
                    if (entry != null) {
                        mediaList.add(entry);
                    }
                }

                // grouped is a HashMap, so the order of sections is not tied to the repository's
                // order.
                grouped.put(key, mediaList);
            }
            this.container.pager.setVisibility(View.VISIBLE);
            this.container.progressBar.setVisibility(View.GONE);
            // Builds the section list from the grouped map and submits it as the params of a
            // pending request.
            feed.SectionBuilder handler = new feed.SectionBuilder(this.container.activity);
            handler.callbacks = new app.ui.NoOpCallbacks(10);
            app.ui.PendingRequest params = new app.ui.PendingRequest();
            params.params = grouped;
            handler.build().submit(params);
            // Slot 0 must exist before set(0) below. A null or empty list gets one null
            // placeholder that is then replaced; a longer list keeps its later items and only the
            // first is replaced.
            if (this.container.items == null || this.container.items.size() == 0) {
                this.container.items = new ArrayList<>();
                this.container.items.add(null);
            }
            this.container.items.set(0, handler);
            app.ui.HomeFeedLayout.syncAdapter(this.container);
            HomeActivity.instance.setTitleText(HomeActivity.instance.getString(R.string.playlists));
            ScreenState.currentScreen = Screen.EXTRA;
            HomeActivity.instance.getContentContainer().setVisibility(View.VISIBLE);
            HomeActivity.instance.getTopBar().buttons.refreshButton.setVisibility(View.GONE);
        }
        this.progressBar.setVisibility(View.GONE);
        this.swipeRefresh.setVisibility(View.GONE);
        MainBottomBar.resetToHome(true);
        this.container.setVisibility(View.VISIBLE);
        this.searchList.setVisibility(View.GONE);
        HomeActivity.instance.getTabStrip().setVisibility(View.GONE);
        HomeActivity.instance.getTopBar().buttons.backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each attach shows the spinner and starts a new BackgroundTask with mode 8, so a view that is
     * attached several times starts several tasks.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.progressBar.setVisibility(View.VISIBLE);
        new BackgroundTask(this, 8).execute();
    }

    /**
     * The presenter is released before the superclass detach runs.
     */
    @Override
    public final void onDetachedFromWindow() {
        this.detachHandler.getPresenter().release();
        super.onDetachedFromWindow();
    }
}
