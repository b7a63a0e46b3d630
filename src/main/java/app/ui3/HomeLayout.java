package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.app.MainTopBar;
import com.rennolix.mp4mp3.app.MainView;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * The home screen as the pages reach it through HomeActivity's getHomeLayout(), getContentLayout()
 * and binding(): the home pager (a MainView) with its top bar and home list, the bottom bar, the
 * overlay panel and the player. It sits in the activity's home container; the pages slide it back
 * into place when they switch screens.
 */
public final class HomeLayout extends FrameLayout {

    public final MainView contentPager;
    public final MainTopBar topBar;
    public final HomeVideoListView homeList;
    /** The home list under the name that getPlaylistHost()'s callers read. */
    public final HomeVideoListView playlist;
    public final MainBottomBar bottomBar;
    public final Bars layout;
    public final OverlayPanel overlayPanel;
    public final Frame playerHolder;
    public final Frame mainVideoFrame;
    /** The home pager's shorts tab (its extra page; null while the extra features are off). */
    public final ui.ExtraTabView shofoTab;
    /** The search's filter row (the activity's search actions; a guess: nothing else shows it). */
    public final FilterPanel filterPanel;
    /** The search's loaders and empty state, and the loader under its results (a guess: the top bar's loader and the activity's loading view). */
    public final SearchViews searchLayout;
    public final SearchViews bottomLayout;
    /** The subscriptions page (tab 3), whose video list the search filters on that screen; made here when the pager has not made it yet. */
    public final PlaylistWrapperView videosLayout;

    public HomeLayout(HomeActivity activity) {
        super(activity);
        this.contentPager = new MainView(activity, null);
        addView(this.contentPager);
        this.topBar = this.contentPager.topBar;
        this.homeList = this.contentPager.playerView;
        this.shofoTab = this.contentPager.extraView;
        // The pager's pages after the home shift by one with the extra tab (AppHelper.selectPage reads whether it is there).
        AppContext.extraTabEnabled = this.shofoTab != null;
        this.playlist = this.homeList;
        this.homeList.titleIcon = this.topBar.titleIcon;
        this.homeList.titleBar = this.topBar;
        // The home's bottom bar goes in the activity's bottom bar slot and is the activity's bottom bar from then on
        // (MainBottomBar.resetToHome casts it); it is made with the home, as its presenter makes the shared holder.
        this.bottomBar = new MainBottomBar(activity, null);
        ((ViewGroup) activity.bottomBar).addView(this.bottomBar);
        activity.bottomBar = this.bottomBar;
        this.layout = new Bars(this.topBar, activity.getTabStrip(), activity.topBanner);
        // The generic panel's view, the panel layout's second child (HomeActivityTask 2 takes it out, 3 puts it back).
        activity.panelView = activity.findViewById(R.id.activity_home_generic_sliding_up_panel);
        this.overlayPanel = new OverlayPanel(activity.getPanelLayout(), activity.panelView);
        this.playerHolder = new Frame(activity.playerView, null);
        this.mainVideoFrame = new Frame(null, this.topBar.searchingLoader);
        this.filterPanel = new FilterPanel(activity.getSearchActions());
        this.searchLayout = new SearchViews(this.topBar.searchingLoader, activity.getEmptyState(), this.topBar.searchingLoader);
        // The bottom loader is the home list's, which a search's next page shows (ScrollChangeListener) and its page hides.
        this.bottomLayout = new SearchViews(null, null, this.homeList.bottomProgress);
        if (this.contentPager.lazyView == null) {
            this.contentPager.lazyView = new PlaylistWrapperView(this.contentPager.secondarySource.context);
        }
        this.videosLayout = this.contentPager.lazyView;
        // The header's toolbar is the top bar's options button, logo, title, search button and loader.
        activity.headerView = new HomeHeader(activity, new HomeHeader.Bar(this.topBar.optionsButton,
                this.topBar.titleIcon, this.topBar.title, this.topBar.searchIcon, this.topBar.searchingLoader));
        addView(activity.headerView);
        // The search input is the top bar's (its clear button is the activity's searchClearButton), the suggestion
        // list the home list's search list (nothing else shows it; each way out of the search hides it).
        activity.searchInput = this.topBar.searchInput;
        activity.suggestionList = this.homeList.searchList;
        // The search's results show in the same list (HomeUpdateHandler, HomeActivity.showResults).
        activity.resultsView = this.homeList.searchList;
        activity.searchInput.setOnEditorActionListener(new EditorActionListener(activity));
        new HomeActivityTask(activity, 18).run();
        // The top bar's back button, which the pages opened over the home show, goes back to the home (task 8).
        activity.actionButton = this.topBar.buttons.backButton;
        new HomeActivityTask(activity, 8).run();
        ((ViewGroup) activity.homeView).addView(this);
    }

    /** The bars over the home pages: the top bar, the tab strip and the banner. */
    public static final class Bars {
        public final View topPanel;
        public final View tabsPanel;
        public final View banner;

        public Bars(View topPanel, View tabsPanel, View banner) {
            this.topPanel = topPanel;
            this.tabsPanel = tabsPanel;
            this.banner = banner;
        }
    }

    /** The sliding panel over the home pages and the view that it shows; close() hides the panel. */
    public static final class OverlayPanel {
        public final SlidingUpPanelLayout panelLayout;
        public final View panelView;

        public OverlayPanel(SlidingUpPanelLayout panelLayout, View panelView) {
            this.panelLayout = panelLayout;
            this.panelView = panelView;
        }

        public final void close() {
            this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
        }
    }

    /** The search's filter panel: its row, which the filter popup's apply hides before searching. */
    public static final class FilterPanel {
        public final View filterRow;

        public FilterPanel(View filterRow) {
            this.filterRow = filterRow;
        }
    }

    /** A frame of the home screen with the view in it that the pages reach: the player or the loader. */
    public static final class Frame {
        public final View playerView;
        public final View loader;

        public Frame(View playerView, View loader) {
            this.playerView = playerView;
            this.loader = loader;
        }
    }

    /** The views that a search shows while it loads and when it finds nothing. */
    public static final class SearchViews {
        public final View progressView;
        public final View emptyView;
        public final View loadingView;

        public SearchViews(View progressView, View emptyView, View loadingView) {
            this.progressView = progressView;
            this.emptyView = emptyView;
            this.loadingView = loadingView;
        }
    }
}
