package com.rennolix.mp4mp3.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media2.Refreshable;
import app.core.PlaybackController;
import app.extractor.SessionInfo;
import app.ui3.HomeHeader;
import app.ui3.HomeState;
import app.ui3.PanelController;
import app.ui3.Reloadable;
import app.ui3.PreferenceStore;
import app.ui3.ThemeColors;
import browser.BrowserTab;
import androidx.appcompat.app.AppCompatActivity;
import strings.StringDecoder;
import ui.PlaylistPlayer;
import ui.Suggestion;
import ui.SuggestionHost;
import video.VideoPlayer;

/**
 * The main screen. It holds the others: the web page with its download button, the player panel
 * that slides up over the content, the top and bottom bars, the drawer and the fragments. The
 * running screen is kept in {@link #instance}, where the rest of the app reaches its views and
 * state. Members whose classes are not built yet are held under their nearest built type.
 */
public class HomeActivity extends AppCompatActivity implements SuggestionHost {

    /** The states of the download button on the web page. */
    public enum DownloadButtonState {
        ENABLE, ENABLE_BY_JSBRIDGE, ENABLE_BY_VIDEO_TAG, DISABLE_WAIT_FOR_VIDEO_TAG,
        DISABLE_NOT_IN_DETAIL_PAGE, LOADING, MULTI_SELECT, GONE
    }

    /** The page that HomeActivity opens on; its key travels in the launch intent. */
    public enum LaunchPage {
        UNKNOWN;

        public String getKey() {
            return name().toLowerCase();
        }
    }

    public static final String BROADCAST_PACKAGE = "com.rennolix.mp4mp3.videodownloader";
    public static final String BROADCAST_ACTION = BROADCAST_PACKAGE + ".HOME";

    public static HomeActivity instance;
    public static HomeActivity main;
    public static HomeActivity main1;
    public static Context appContext;

    // State shared with the tasks and listeners that run beside the screen.
    public static Object deferredAction;
    public static Object homeTask;
    public static Fragment fragmentHost;
    public static Object fragmentRef;
    public static Object currentActivity;
    public static Object t2;
    public static Object sharedHelper;
    public static Object pendingAction;
    public static Object pendingCallback;
    public static SessionInfo pendingSession;
    public static Object clientConfig;
    public static Object currentStream;
    public static Object resolvedStream;
    public static Object selectedStream;
    public static zr.c_2 streamInfo;
    public static Object callbackConfig;
    public static Object dialogChoice;
    public static StatusListener statusListener;
    /** The home screen's opener, under the names its callers use. */
    public static HomeNavigator navigator = new HomeNavigator();
    public static HomeNavigator navigationTarget = navigator;
    public static HomeNavigator launchSource = navigator;
    public static Object downloads;
    public static Object Scheduler;
    public static Object LIST_HELPER;
    public static RecyclerView.OnScrollListener sharedListListener;
    public static ThemeColors currentTheme;
    public static ThemeColors appTheme;
    public static ThemeColors theme;
    public static ThemeColors themeColors;
    public static Fragment activeFragment;
    /** The file names of the chooser's downloads pass through it (the pick of a format that the home owns). */
    public static InputFilter fileNameFilter = new app.ui3.FileNameFilter(0);
    public static String browseUrl;
    public static String playlistUrl;
    public static String[] videoHosts = {};
    /** The drawer's eight category titles, read from the preferences when the drawer is set up. */
    public static String[] titles = new String[8];
    public static boolean featureEnabled;
    public static boolean musicDownloadEnabled;
    public static boolean sessionActive;
    public static int retryCount;
    public static int playerMode;
    public static int pendingIndex;
    public static int accentColor;
    public static int panelColor;
    public static String[] tabValues = new String[0];
    public static final ArrayList recommendedItems = new ArrayList();
    public static final ArrayList colorListeners = new ArrayList();
    public static final ArrayList themeListeners = new ArrayList();
    public static final ArrayList levelListeners = new ArrayList();
    public static final HashMap thumbnails = new HashMap();
    public static final HashMap thumbnailCache = new HashMap();

    // The views of R.layout.home_activity and of the pages that the screen shows in it.
    public DrawerLayout drawerLayout;
    /** The drawer's toolbar toggle, kept in step with the drawer when the drawer is set up. */
    public ActionBarDrawerToggle drawerToggle;
    public NavigationView navigationView;
    /** The drawer's category items, in the order of {@link #titles}. */
    public MenuItem trendingItem, musicItem, liveItem, gamingItem, newsItem, sportItem, learningItem, fashionItem;
    public BottomNavigationView bottomNavigation;
    public SlidingUpPanelLayout slidingPanel;
    public SlidingUpPanelLayout panelLayout;
    public FrameLayout playerContainer;
    public FrameLayout playerLayout;
    /** The player panel's slot (playerContainer is the panel once it is made). */
    public FrameLayout playerSlot;
    public FrameLayout webContainer;
    public FrameLayout overlayContainer;
    public FrameLayout searchContainer;
    public View homeView;
    public View contentFrame;
    public View rootContainer;
    public View bottomBar;
    public View playerView;
    public View headerView;
    public View bottomBanner;
    public View topBanner;
    public View loadingView;
    public View backgroundView;
    public View containerView;
    public View panelView;
    public View panelContent;
    public View actionButton;
    public View closeButton;
    public View hideButton;
    public View downloadButton;
    public View searchClearButton;
    public View accountPage;
    public View downloadsPage;
    public View explorePage;
    public View homePage;
    public View libraryPage;
    public View playlistsPage;
    public View searchPage;
    public View trendingPage;
    public EditText searchInput;
    public WebView webView;
    public final app.core.BrowserHelper browserHelper = new app.core.BrowserHelper();
    public RecyclerView resultsView;
    public RecyclerView suggestionList;
    public app.ui3.FeedAdapter feedAdapter = new app.ui3.FeedAdapter();
    public ProgressDialog progressDialog;
    public ProgressDialog loadingDialog;
    public Dialog waitDialog;
    public Dialog dialog;
    public Object dialogFragment;
    public Object pendingDialog;
    public Thread workerThread;
    public View selectedView;
    public TextWatcher textWatcher;
    public TextWatcher searchWatcher;
    public ServiceConnection serviceConnection;

    // The player, the queue and the pages' controllers.
    public Object binding;
    public PlaybackController playbackController;
    public PlaylistPlayer player;
    public FrameLayout playerPanel;
    public app.ui3.HomePlayer homePlayer;
    public VideoPlayer videoPlayer;
    public Object playerBinder;
    public PlaybackController playerHolder;
    public Reloadable playlistController;
    public List playbackBridge;
    public Object queueAdapter;
    public List queueHost;
    public Object queueItems;
    public Object queueListener;
    public app.ui3.QueueSection queuePanel;
    public app.ui3.QueueSection queueSection;
    /** The search's result list (ActivityConsumer fills it). */
    public app.ui3.VideoListAdapter videoAdapter;
    /** The subscribed channels' ids, and the channel store that maps them to their tracks (SearchTextWatcher). */
    public app.ui3.RecentSearchStore subscriptionStore;
    public ai.MediaSession trackMapper;
    public PanelController panelController;
    public Refreshable panelHelper;
    public Object panel;
    public Object panelState;
    public SlidingUpPanelLayout overlayState;
    public Object bottomSheet;
    public Object holder;
    public BrowserTab browserTab;
    public app.jsbridge.JsBridgeClient jsBridge;
    public app.jsbridge.DeviceInfo2 webPage;
    public Object currentVideo;
    public BrowserTab tabState;
    public final HashMap stateMap = new HashMap();
    /** The search's pages by page number and query (HomeUpdateHandler keeps them), as the paging reads them. */
    public final HashMap playlistCache = stateMap;
    public final HomeState homeState = new HomeState();
    public final ArrayList downloadCallbacks = new ArrayList();

    public String currentQuery;
    public String pageKey;
    public String lastVideoUrl;
    public String pendingVideoUrl;
    public DownloadButtonState downloadButtonState = DownloadButtonState.GONE;
    public int currentPage;
    public int pageIndex;
    /** The drawer category that the home feed shows, an index into {@link #titles}. */
    public int categoryIndex;
    public int backgroundColor;
    public float savedAnchorPoint;
    public float savedPlayerWidth;
    public float savedPlayerHeight;
    public float shrinkOffsetX;
    public float shrinkOffsetY;
    public boolean barHidden;
    public boolean drawerOpen;
    public boolean isSearchOpen;
    public boolean filterActive;
    public boolean forceShow;
    public boolean loading;
    public boolean loadMoreEnabled = true;
    public boolean playerShrunk;
    public boolean isStopping;
    public boolean actionPending;
    public boolean nightMode;
    public boolean modeApplied;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        main = this;
        main1 = this;
        appContext = getApplicationContext();
        setContentView(R.layout.home_activity);
        drawerLayout = (DrawerLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        navigationView = findViewById(R.id.navnav);
        bottomNavigation = findViewById(R.id.navigationView);
        panelLayout = findViewById(R.id.activity_home_sliding_up_panel_layout_generi);
        slidingPanel = findViewById(R.id.activity_home_sliding_up_panel_layout);
        homeView = findViewById(R.id.home_view_container);
        contentFrame = findViewById(R.id.fragment_container);
        // The home's container, which the way back to the home shows again (SectionClickListener 3), as showHome does.
        rootContainer = homeView;
        webContainer = findViewById(R.id.rootHolder);
        bottomBar = findViewById(R.id.activity_home_bottom_bar1);
        playerContainer = playerSlot = findViewById(R.id.playerFragmentContainer);
        playerLayout = findViewById(R.id.slidingPanel);
        playerView = playerLayout;
        overlayContainer = findViewById(R.id.playlists_slidingparent);
        searchContainer = findViewById(R.id.miniPlayerFragment);
        // The screen's loader, which a search's first page and the way back to the home hide.
        loadingView = findViewById(R.id.home_video_list_view_progress_bar);
        backgroundColor = getResources().getColor(R.color.white, getTheme());
        // One watcher under both names: HomeUpdateHandler takes it off while it sets the text, HomeActivityTask 18 puts it back.
        textWatcher = searchWatcher = new app.ui3.SearchTextWatcher(this);
        // The kept subscriptions and the channel store that maps them to their channels, as ChFavsActi takes them: the
        // search on the subscriptions screen filters them (SearchTextWatcher), and the search icon counts them (ClickActions 7).
        subscriptionStore = channelSuggestions = app.ui3.AppContainer.getInstance().getSettingsStore();
        trackMapper = app.ui3.AppContainer.getInstance().getChannelLoader();
        // The lists' shared scroll listener (the home list and the videos views add it, under its two names) slides the header.
        LIST_HELPER = sharedListListener = new app.ui3.ToolbarScrollListener();
        // The home (pager, top bar, home list, bottom bar) is part of the screen's layout: its readers (MainBottomBar,
        // PlayReceiverActivity's getMainView()) take it to exist while the activity does.
        getHomeLayout();
        // The drawer's items (menu navnav) run the home screen's menu actions, each through its own click listener,
        // which comes before the drawer's listener (DispatchTask 16's): the category items have none, so they reach it.
        List<Integer> categories = java.util.Arrays.asList(R.id.nic_trending, R.id.nic_music, R.id.nic_live, R.id.nic_gaming,
                R.id.nic_news, R.id.nic_sport, R.id.nic_learning, R.id.nic_fashion);
        for (int i = 0; i < navigationView.getMenu().size(); i++) {
            if (categories.contains(navigationView.getMenu().getItem(i).getItemId())) {
                continue;
            }
            navigationView.getMenu().getItem(i).setOnMenuItemClickListener(item -> {
                closeDrawer();
                new app.ui3.HomeActionListener(this, 0).handleMenuItem(item.getItemId());
                return true;
            });
        }
        // The screen's start, as its tasks do it: the window's bar flags, then the system bars and the progress dialogs
        // (the wait dialog, which the layout switch shows, is the progress dialog), the launch's count and review
        // prompt, the launch's event; then, in turn on the tasks' serial executor and so before the feed's load that the
        // home list's attach queues, the site's extractor, web settings and home data, then the session check.
        new app.ui3.HomeActivityTask(this, 12).run();
        new app.ui3.HomeActivityTask(this, 11).run();
        waitDialog = progressDialog;
        new app.ui3.HomeActivityTask(this, 14).run();
        new app.ui3.HomeActivityTask(this, 9).run();
        new app.ui3.LaunchTask(this, 1).execute();
        new app.ui3.LaunchTask(this, 0).execute();
        // The drawer's categories: DispatchTask 16 gives them their icons and titles and the drawer its
        // listener and toggle.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.view_settings_video_open_start_pic_in_pic_label, R.string.close);
        app.ui3.AppContext.post(new app.worker.DispatchTask(16, new app.ui3.HomeActionListener(this, 0), navigationView));
    }

    @Override
    public void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        if (searchState != null) {
            ((List) searchState.listeners).remove(searchListener);
        }
        super.onDestroy();
    }

    // Views that the other parts look up.

    public SlidingUpPanelLayout getPanelLayout() {
        return panelLayout;
    }

    public SlidingUpPanelLayout getSlidingPanel() {
        return slidingPanel;
    }

    public SlidingUpPanelLayout getPlayerSheet() {
        return slidingPanel;
    }

    public View getContentContainer() {
        return homeView;
    }

    public View getRootLayout() {
        return drawerLayout;
    }

    /**
     * The top bar's back button: the home tiles' pages show it, the back action (set on it) hides it, as the home
     * list's pages show the top bar's back button and that one action takes them back.
     */
    public View getDownloadBar() {
        return actionButton;
    }

    public EditText getSearchInput() {
        return searchInput;
    }

    public EditText getSearchField() {
        return searchInput;
    }

    public EditText getSearchBar() {
        return searchInput;
    }

    public EditText searchBar() {
        return searchInput;
    }

    public RecyclerView getResultsView() {
        return resultsView;
    }

    public RecyclerView getSuggestionList() {
        return suggestionList;
    }

    public RecyclerView getSuggestionsView() {
        return suggestionList;
    }

    public View getTabStrip() {
        return bottomNavigation;
    }

    public View toolbarView() {
        return bottomNavigation;
    }

    /** The top bar's back button, which leaving the search hides (LoadListTask). */
    public View backButton() {
        return getTopBar().buttons.backButton;
    }

    public View getEmptyState() {
        return loadingView;
    }

    public View getProgressBar2() {
        return loadingView;
    }

    /** The top bar's searching loader, which typing shows (SearchTextWatcher) and a search hides. */
    public View getTopProgress() {
        return getTopBar().searchingLoader;
    }

    public View getSearchActions() {
        return searchContainer;
    }

    public View getSearchOverlay() {
        return overlayContainer;
    }

    public View getOverlayView() {
        return overlayContainer;
    }

    /** The web page's frame, which lies over the home while it shows; the home tab hides it (MainBottomBar.resetToHome). */
    public View getSecondaryView() {
        return webContainer;
    }

    public View getListHeader() {
        return headerView;
    }

    public View getMainHeader() {
        return headerView;
    }

    public HomeHeader getHeaderView() {
        return (HomeHeader) headerView;
    }

    public HomeState getHomeState() {
        return homeState;
    }

    public void showEmptyState() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    // The web page and its download button.

    public void initWebView() {
        app.web.NestedScrollWebView page = new app.web.NestedScrollWebView(this);
        webView = page;
        // The page's host, as the help screen's page gets one (its clients, chrome client and settings), with the home's
        // bridge client as its listener: the page's bridge, whose messages (ActivityMessageHandler) set the download
        // button's states and hand the page's video on.
        ActivityMessageHandler messages = new ActivityMessageHandler();
        messages.activityRef = new java.lang.ref.WeakReference(this);
        jsBridge = new app.jsbridge.JsBridgeClient(messages);
        webPage = new app.jsbridge.DeviceInfo2(jsBridge, page, System.currentTimeMillis());
        jsBridge.attach(this, page);
        // The page hands its address to the screen when it takes the focus.
        webView.setOnFocusChangeListener(new app.ui3.UrlFocusListener(this));
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        // The page's download button, in the state that the page's bridge gives it: a click asks for the page's video.
        android.widget.Button button = new android.widget.Button(this);
        button.setText(R.string.action_download);
        button.setOnClickListener(v -> messages.obtainMessage(4, webView.getUrl()).sendToTarget());
        webContainer.addView(button, new FrameLayout.LayoutParams(-2, -2, android.view.Gravity.BOTTOM | android.view.Gravity.END));
        downloadButton = button;
        updateDownloadButton(downloadButtonState);
        // The page's frame lies over the home's layout (added with the screen), which it covers while it shows.
        webContainer.bringToFront();
    }

    /** Opens the page that the web view shows in the system browser. */
    public void openBrowser(View view) {
        String url = webView == null ? null : webView.getUrl();
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void loadUrl(String url) {
        if (webView == null) {
            initWebView();
        }
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void loadTab(String url, boolean keepHistory) {
        loadUrl(url);
        if (!keepHistory && webView != null) {
            webView.clearHistory();
        }
    }

    public void openLink(String url) {
        resetLayout();
        homeView.setVisibility(View.VISIBLE);
        webContainer.setVisibility(View.VISIBLE);
        loadUrl(url);
        webView.setVisibility(View.VISIBLE);
    }

    public void reloadContent() {
        if (webView != null) {
            webView.reload();
        }
    }

    public static boolean isVideoPage(String url, String[] hosts) {
        if (url == null) {
            return false;
        }
        for (String host : hosts) {
            if (url.contains(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the download button in the given state: enabled, disabled while the page has no
     * video yet, busy, or hidden.
     */
    public void updateDownloadButton(DownloadButtonState state) {
        downloadButtonState = state;
        if (downloadButton == null) {
            return;
        }
        downloadButton.setVisibility(state == DownloadButtonState.GONE ? View.GONE : View.VISIBLE);
        downloadButton.setEnabled(state == DownloadButtonState.ENABLE || state == DownloadButtonState.ENABLE_BY_JSBRIDGE
                || state == DownloadButtonState.ENABLE_BY_VIDEO_TAG || state == DownloadButtonState.MULTI_SELECT);
    }

    public void addDownloadCallback(Object callback) {
        if (!downloadCallbacks.contains(callback)) {
            downloadCallbacks.add(callback);
        }
    }

    public void removeDownloadCallback(Object callback) {
        downloadCallbacks.remove(callback);
    }

    public void addDownloadListener(Object callback) {
        addDownloadCallback(callback);
    }

    public void removeDownloadListener(Object callback) {
        removeDownloadCallback(callback);
    }

    public void attachCallback(Object callback) {
        addDownloadCallback(callback);
    }

    public void detachCallback(Object callback) {
        removeDownloadCallback(callback);
    }

    // Bars, drawer and pages.

    public void setBottomBarVisible(boolean visible) {
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBottomNavVisible(boolean visible) {
        bottomNavigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTabsVisible(boolean visible) {
        setBottomNavVisible(visible);
    }

    public void setSearchVisible(boolean visible) {
        isSearchOpen = visible;
        if (searchInput != null) {
            searchInput.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showSuggestions(boolean visible) {
        if (suggestionList != null) {
            suggestionList.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void resetSearchState() {
        currentQuery = null;
        currentPage = 0;
        loading = false;
    }

    public void resetSearchResults() {
        resetSearchState();
        if (resultsView != null) {
            resultsView.setVisibility(View.GONE);
        }
    }

    public void resetSearchFocus() {
        if (searchInput != null) {
            searchInput.clearFocus();
        }
    }

    /**
     * Searches the page of the query (an empty one changes nothing): the search's task (SearchLoadTask) hands the page
     * to the search state's listeners, of which the screen's shows it; the paging asks for the next page after it.
     */
    public void performSearch(int page, String query) {
        if (query.trim().isEmpty()) {
            return;
        }
        currentPage = page;
        currentQuery = query;
        homeState.search.previousQuery = homeState.search.currentQuery;
        homeState.search.currentQuery = query;
        loading = true;
        pageIndex = page;
        pageKey = query;
        searchState = app.ui3.AppContext.searchController();
        if (!((List) searchState.listeners).contains(searchListener)) {
            ((List) searchState.listeners).add(searchListener);
        }
        new app.ui3.SearchLoadTask(searchState, query, page, false, null).execute();
    }

    /**
     * The search state that the screen listens to, and its listener: a page of results (the state's other news, the
     * typed text's suggestions, are not its) shows on the screen's thread.
     */
    public app.browser.SearchController searchState;
    public final java.util.function.Consumer<Object> searchListener = page -> {
        if (page instanceof app.ui3.Playlist) {
            runOnUiThread(() -> new app.ui3.HomeUpdateHandler(this).applyState((app.ui3.Playlist) page));
        }
    };

    /**
     * The search's pages so far (HomeUpdateHandler): their videos, channels, playlists and shelves are the search
     * list's rows; the list asks for more while the search keeps a next page's token for the query.
     */
    public void showResults(ArrayList results, int count, boolean more) {
        loading = false;
        loadMoreEnabled = app.ui3.ApiSearchClient.cache.get(pageKey) != null;
        ArrayList rows = new ArrayList();
        for (Object result : results) {
            app.ui3.ResultEntry entry = (app.ui3.ResultEntry) result;
            rows.add(entry.video != null ? entry.video : entry.channel != null ? entry.channel : entry.settings != null
                    ? entry.settings : new app.ui.LabeledList(entry.label, entry.items, entry.mediaItems));
        }
        app.ui3.HomeVideoListView list = getPrimaryFragment();
        if (noInternetView != null) {
            noInternetView.setVisibility(View.GONE);
        }
        // A next page keeps the list where it is scrolled (a set adapter scrolls it to the top).
        if (list.searchList.getAdapter() != list.searchAdapter) {
            list.searchList.setAdapter(list.searchAdapter);
        }
        list.searchList.setVisibility(View.VISIBLE);
        app.ui3.VideoListLoader.submitFirstPage(list.searchAdapter, rows);
    }

    /** The search's no-connection view, made the first time a search's fetch fails (HomeActionRunnable 0). */
    public SearchNoInternetView noInternetView;

    /** A failed fetch of a search under way shows the no-connection view over the search list. */
    public void showNoInternet() {
        if (currentQuery == null) {
            return;
        }
        if (noInternetView == null) {
            noInternetView = new SearchNoInternetView(this, null);
            getPrimaryFragment().addView(noInternetView);
        }
        noInternetView.setVisibility(View.VISIBLE);
        noInternetView.bringToFront();
    }

    /** A picked search suggestion is searched for. */
    @Override
    public void onSuggestionSelected(Suggestion suggestion) {
        performSearch(1, suggestion.text);
    }

    public void showResultsPanel() {
        if (resultsView != null) {
            resultsView.setAdapter(resultsAdapter);
            resultsView.setVisibility(View.VISIBLE);
        }
    }


    public void closeDrawer() {
        drawerOpen = false;
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void showTitle(String title) {
        setTitle(title);
    }

    public void showSectionTitle(String title) {
        setTitle(title);
    }

    public void setMenuVisible(boolean visible) {
        navigationView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Hides the pages, the web page and the player so that one of them can be shown. */
    public void resetLayout() {
        homeView.setVisibility(View.GONE);
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        webContainer.setVisibility(View.GONE);
    }

    public void showHome() {
        resetLayout();
        homeView.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.VISIBLE);
        setBottomBarVisible(true);
    }

    public static void openHome(HomeActivity activity) {
        activity.showHome();
    }

    public void openHome() {
        showHome();
    }

    /** Set when the downloads screen was asked for. */
    public boolean downloadsRequested;

    /** Whether this screen can open the downloads screen now: it isn't finishing. */
    public boolean canOpenDownloads() {
        return !isFinishing();
    }

    /** The music downloads button: the downloads screen, opened as the downloads button opens it. */
    public void openMusicDownloads(boolean requested) {
        downloadsRequested = requested;
        if (canOpenDownloads()) {
            startActivity(new Intent(this, com.rennolix.mp4mp3.app.downloads.DownloadsActivity.class));
        }
    }

    public void applyLayout(boolean expanded) {
        barHidden = expanded;
        setBottomBarVisible(!expanded);
    }

    public void refreshUi() {
        refreshTheme();
    }

    public void hideOverlay() {
        overlayContainer.removeAllViews();
    }

    /** The theme choice, kept in the same preferences file as the app container's theme store. */
    public PreferenceStore getThemePreferences() {
        return new PreferenceStore(getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.table), 0));
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public void enableNightMode() {
        applyNightMode();
    }

    public void disableNightMode() {
        applyDayMode(true);
    }

    public void applyNightMode() {
        nightMode = true;
        refreshTheme();
    }

    public void applyDayMode(boolean refresh) {
        nightMode = false;
        if (refresh) {
            refreshTheme();
        }
    }

    /** Paints the screen's background in the colour of the current day or night mode. */
    public void refreshTheme() {
        backgroundColor = getResources().getColor(nightMode ? R.color.black : R.color.white, getTheme());
        drawerLayout.setBackgroundColor(backgroundColor);
    }

    public static void setStatusBarColor(int color) {
        if (instance != null) {
            instance.getWindow().setStatusBarColor(color);
        }
    }

    public void setPanelColor(Integer color) {
        panelColor = color;
        playerLayout.setBackgroundColor(color);
    }

    // The player panel.

    public void showPlayer() {
        showPlayer(true);
    }

    /**
     * Shows the player panel, made the first time (its presenter takes the shared holder, which the screen's start
     * doesn't make): the one view that the parts read as playerContainer, playerLayout and playerPanel.
     */
    public void showPlayer(boolean expand) {
        if (playerPanel == null) {
            playerPanel = playerLayout = playerContainer = new PlayerSlidingPanel(this, null);
            attachPlayer(playerPanel);
        } else if (playerPanel.getParent() == null) {
            attachPlayer(playerPanel);
        }
        // The panel's frame (playerView), which the web pages hide (HomeActionListener).
        playerView.setVisibility(View.VISIBLE);
        slidingPanel.setPanelState(expand ? SlidingUpPanelLayout.PanelState.EXPANDED : SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public void setPlayerVisible(boolean visible) {
        slidingPanel.setPanelState(visible ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public void setPlayerPanelVisible(boolean visible) {
        setPlayerVisible(visible);
    }

    public void setPanelVisible(boolean visible) {
        panelLayout.setPanelState(visible ? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.HIDDEN);
    }

    public void showPanel() {
        panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /** Whether the player panel is open over the content. */
    public boolean isPlayerOpen() {
        return slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    public void collapsePanel() {
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /** The feed's load calls it and refreshPlayer off the main thread (HomeActionRunnable 3): their views change on the main thread. */
    public void resetPlayer() {
        runOnUiThread(playerSlot::removeAllViews);
        playerShrunk = false;
    }

    public void refreshPlayer() {
        runOnUiThread(playerContainer::requestLayout);
    }

    public void refreshPlayer(Object item, Object queue) {
        refreshPlayer();
    }

    public void attachPlayer(View player) {
        if (player.getParent() != null) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        playerSlot.addView(player);
    }

    public void attachPlayerForMode(View player) {
        attachPlayer(player);
    }

    public void onPlayerRestored(View player) {
        playerShrunk = false;
        attachPlayer(player);
    }

    public void setCurrentVideo(Object video, Object queue) {
        currentVideo = video;
    }

    public void showNotice(String title, Intent intent) {
        if (title != null) {
            setTitle(title);
        }
    }

    public void refreshBars() {
        setBottomBarVisible(!barHidden);
        setBottomNavVisible(!barHidden);
    }

    public void refreshLayout() {
        drawerLayout.requestLayout();
    }

    public void updateNavigation() {
        bottomNavigation.requestLayout();
    }

    public void onLaunchCancelled() {
        actionPending = false;
    }

    public void openDefault() {
        showHome();
    }

    public void openSelected(boolean keepHistory) {
        loadTab(pendingVideoUrl, keepHistory);
    }

    public void onError(Throwable error) {
        error.printStackTrace();
        loading = false;
    }

    public void onViewSelected(View view) {
        clearSelection();
        view.setSelected(true);
        selectedView = view;
    }

    public void clearSelection() {
        if (selectedView != null) {
            selectedView.setSelected(false);
            selectedView = null;
        }
    }

    /** Turns the dialog's chosen mode on or off and lays the pages out again for it. */
    public void applyMode(boolean enabled) {
        featureEnabled = enabled;
        refreshLayout();
    }

    // Colours of the player panel's views.

    public static void styleCardView(int color, CardView card) {
        card.setCardBackgroundColor(color);
    }

    public static void styleTextView(int color, TextView text) {
        text.setTextColor(color);
    }

    public static void applyCardColor(int color, CardView card, CardView playlistCard, GradientDrawable background) {
        card.setCardBackgroundColor(color);
        playlistCard.setCardBackgroundColor(color);
        background.setColor(color);
    }

    public static void applyTextColor(int color, AppCompatTextView first, AppCompatTextView second) {
        first.setTextColor(color);
        second.setTextColor(color);
    }

    public static void styleViews(int color, TextView title, ImageView i1, ImageView i2, ImageView i3, ImageView i4,
            ImageView i5, ImageView i6, ImageView i7, ImageView i8, ImageView i9, ImageView i10, TextView time,
            TextView duration) {
        for (TextView text : new TextView[] {title, time, duration}) {
            text.setTextColor(color);
        }
        for (ImageView image : new ImageView[] {i1, i2, i3, i4, i5, i6, i7, i8, i9, i10}) {
            image.setColorFilter(color);
        }
    }

    /** Tints the player's views with the accent colour: the text of each text view, the icon of each image. */
    public static void applyAccentColor(int color, View... views) {
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            } else if (view instanceof ImageView) {
                ((ImageView) view).setColorFilter(color);
            }
        }
    }

    // Thumbnails of the downloads: each state of a download shows its picture, kept by task.

    public static void applyThumbnail(Object task, Bitmap bitmap, HomeActivity activity) {
        if (bitmap != null) {
            thumbnails.put(task, bitmap);
        }
    }

    public static void onThumbnailLoaded(Object task, Bitmap bitmap, HomeActivity activity) {
        applyThumbnail(task, bitmap, activity);
    }

    public static void onThumbnailFailed(Object task, HomeActivity activity) {
        thumbnails.remove(task);
    }

    public static void showCompleted(Object task, Bitmap bitmap, HomeActivity activity) {
        applyThumbnail(task, bitmap, activity);
    }

    public static void showInProgress(Object task, Bitmap bitmap, HomeActivity activity) {
        applyThumbnail(task, bitmap, activity);
    }

    public static void showNearComplete(Object task, Bitmap bitmap, HomeActivity activity) {
        applyThumbnail(task, bitmap, activity);
    }

    public static void showProgress(Object task, Bitmap bitmap, HomeActivity activity) {
        applyThumbnail(task, bitmap, activity);
    }

    public static void showQueued(Object task, Bitmap bitmap, HomeActivity activity) {
        applyThumbnail(task, bitmap, activity);
    }

    // Start-up and the home feed's data.

    public static void prepareInBackground() {
        sessionActive = true;
    }

    public static void finishPreparing() {
        sessionActive = false;
    }

    public static void finishStartup() {
        if (instance != null) {
            instance.runOnUiThread(instance::showHome);
        }
    }

    public static void stallMainThread(HomeActivity activity) {
        activity.actionPending = true;
    }

    /** The open video's stream at index: its video streams first, then its audio streams. */
    public static ps.h_2 getStream(int index) {
        List<ps.q_2> videos = streamInfo.y();
        return index < videos.size() ? videos.get(index) : streamInfo.g().get(index - videos.size());
    }

    public static void clearCache() {
        thumbnailCache.clear();
        recommendedItems.clear();
    }

    public static void initClientConfig() {
        if (clientConfig == null) {
            clientConfig = new JSONObject();
        }
    }

    /** Builds the body of a feed request: the browse or playlist id, and the continuation fields. */
    public static String buildRequestJson(String browseId, boolean home, String continuation, String params, String query) {
        JSONObject body = new JSONObject();
        try {
            body.put("context", clientConfig);
            body.put(home ? "browseId" : "playlistId", browseId);
            body.putOpt("continuation", continuation);
            body.putOpt("params", params);
            body.putOpt("query", query);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body.toString();
    }

    public static void parseResponse(JSONObject response) {
        currentStream = response;
    }

    public static void applyContinuationResponse(Object response) {
        currentStream = response;
    }

    /** A fetched stream (HomeActionListener action 2) becomes the current stream. */
    public void onAudioTrack(ps.AudioTrack2 track) {
        currentStream = track;
    }

    public static void showPlaylist(String playlistId, String title, JSONObject data) {
        currentStream = data;
        if (instance != null) {
            instance.setTitle(title);
        }
    }

    public static void refreshTab(int tab) {
        if (instance != null) {
            instance.currentPage = tab;
        }
    }

    public static boolean isDeferredUrl(String url) {
        return url != null && url.equals(instance == null ? null : instance.pendingVideoUrl);
    }

    public static String resolveLink(String link) {
        return link;
    }

    public static Object itemFromUrl(String url) {
        return url;
    }

    /** The stored video of this id (the session's store) as a listing's MediaInfo; null when none is stored. */
    public static media.MediaInfo findMediaInfo(String id) {
        app.ui3.MediaItem2 item = ((ai.MediaSession) app.ui3.AppState.holder.session).findById(id);
        return item == null ? null : new media.MediaInfo(app.extractor.YoutubeUrls.watchUrl(id).title, media.StreamType.values()[item.type],
                item.subtitle, item.getArtist(), null, null, 0, item.getViews(), item.uploadDate(), item.description(), item.getCategory());
    }

    public static String getUrlId(Object item) {
        return String.valueOf(item);
    }

    public static Object toQueueEntry(Object item) {
        return item;
    }

    public static Object toListEntry(Object item) {
        return item;
    }

    public static void runWithCallback(Activity activity, Runnable action, Object config) {
        callbackConfig = config;
        activity.runOnUiThread(action);
    }

    // Opening items in the player.

    public void openPlayer(String url, List queue) {
        pendingVideoUrl = url;
        showPlayer(true);
        // The panel shows the video and its queue, as PlayerPanelUpdater hands them on.
        new app.ui3.HomeActionListener(this, url).updatePlayer(url, queue == null ? java.util.Collections.singletonList(url) : queue);
        startPlayer(url, queue == null ? java.util.Collections.singletonList(url) : queue);
    }

    /**
     * Plays the video, with its queue, in the player of the controller's mode, as PlaybackBridge picks it: modes 0 and 1
     * the player screen (the open one plays it, else the screen opens with the queue, its extras under the hidden ids
     * that it reads them by, the load flag under both that it checks), 2 and 3 the floating player, which the
     * controller starts with the queue.
     */
    public void startPlayer(String url, List queue) {
        app.ui3.CommentsController controller = (app.ui3.CommentsController) app.ui3.AppServices.sharedService().controller;
        // The queue with the video first: the players start at its first entry.
        ArrayList ids = new ArrayList(queue);
        ids.remove(url);
        ids.add(0, url);
        if (controller.mode == 0 || controller.mode == 1) {
            if (controller.activityHolder != null) {
                controller.sourceProvider.playVideo(url);
                return;
            }
            String[] keys = StringDecoder.keys;
            startActivity(new Intent(this, VideoPlayerActivity.class)
                    .putStringArrayListExtra(StringDecoder.decode(-1921200478948468L, keys), ids)
                    .putStringArrayListExtra(StringDecoder.decode(-1921973573061748L, keys), ids)
                    .putExtra(StringDecoder.decode(-1920466039540852L, keys), true)
                    .putExtra(StringDecoder.decode(-1920672197971060L, keys), true));
        } else if (controller.mode == 2 || controller.mode == 3) {
            controller.playItems(ids);
        }
    }

    public void playItem(Object item, String url, ArrayList queue) {
        currentVideo = item;
        openPlayer(url, queue);
    }

    public void playVideos(String url, List queue) {
        openPlayer(url, queue);
    }

    /** Opens the video (its id, MediaItem2's title) in the player panel. */
    public void playVideo(String title, Object item) {
        currentVideo = item;
        openPlayer(title, null);
    }

    public void openVideo(String title, Object item) {
        playVideo(title, item);
    }

    public void showItem(String title, Object item) {
        playVideo(title, item);
    }

    /** The video that a finished lookup found (DispatchTask kind 13), shown as playVideo shows it. */
    public void showResults(String title, Object item) {
        playVideo(title, item);
    }

    public void showInPanel(Object item, String url, List queue) {
        currentVideo = item;
        openPlayer(url, queue);
    }

    /**
     * A video to download, or its address (StreamDao 18: the page's bridge, the page's download button, a shared link):
     * the app's stream fetch resolves its address off the main thread (a video that a page found is kept for it, under
     * its address, DefaultSource), and the format chooser opens on the resolved video. Whether it came at once (play)
     * changes nothing here.
     */
    public void addVideo(Object video, boolean play) {
        currentVideo = video;
        String url = video instanceof app.media4.VideoInfo ? ((app.media4.VideoInfo) video).thumbnailUrl : String.valueOf(video);
        app.media3.ExecutorPools.multiThreadExecutor.execute(() -> {
            app.media4.VideoInfo info = new app.media3.StreamFetchTask(app.ui3.AppContext.getState(), url).fetchStream();
            runOnUiThread(() -> openFormats(url, info));
        });
    }

    /**
     * The resolved video becomes streamInfo, which the chooser's pick reads: its address (its picture, as the pages and
     * the resolvers key a video), title and uploader, and its formats as video streams then audio streams, each format
     * numbered by its place there (streamIndex). The format chooser then opens on the address; a video without
     * formats shows the download's failure.
     */
    public void openFormats(String url, app.media4.VideoInfo info) {
        if (info == null || info.streams == null || info.streams.isEmpty()) {
            android.widget.Toast.makeText(this, R.string.download_failed, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        ps.k stream = new ps.k();
        stream.url = stream.thumbnailUrl = url;
        stream.id = url;
        stream.name = info.title;
        stream.uploaderName = info.author;
        for (boolean audio : new boolean[] {false, true}) {
            for (app.media4.MediaFile file : info.streams) {
                if (audio != (file.mimeType != null && file.mimeType.startsWith("audio/"))) {
                    continue;
                }
                ps.h_2 format = audio ? new ps.b_2() : new ps.q_2();
                format.content = file.url;
                format.id = file.mediaId;
                format.isUrl = true;
                for (zr.g_2 mediaFormat : zr.g_2.values()) {
                    if (mediaFormat.mimeType.equals(file.mimeType)) {
                        format.mediaFormat = mediaFormat;
                    }
                }
                file.streamIndex = stream.videoStreams.size() + stream.audioStreams.size();
                if (audio) {
                    stream.audioStreams.add((ps.b_2) format);
                } else {
                    stream.videoStreams.add((ps.q_2) format);
                }
            }
        }
        streamInfo = stream;
        com.common.helper.ext.AllViewsFragment chooser = new com.common.helper.ext.AllViewsFragment();
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("urls", new ArrayList<>(java.util.Collections.singletonList(url)));
        arguments.putBoolean("close_on_stop", true);
        arguments.putBoolean("extract_by_native", true);
        chooser.setArguments(arguments);
        // The chooser's pick downloads the chosen stream of streamInfo at once (a download that the home owns, type 5).
        chooser.pendingDownload = new app.media4.MediaFormat2();
        chooser.pendingDownload.type = 5;
        chooser.pendingDownload.owner = this;
        chooser.pendingDownload.downloadDirectly = true;
        getSupportFragmentManager().beginTransaction().add(chooser, null).commitAllowingStateLoss();
    }

    public void launchPlayer(View player, String url) {
        attachPlayer(player);
        openPlayer(url, null);
    }

    public void launchPlaylist(View player, String url) {
        launchPlayer(player, url);
        setPanelVisible(true);
    }

    public void openUrl(String url) {
        openLink(url);
    }

    /** The search's next page (ScrollChangeListener), with the query's stored token. */
    public void loadPage(int index, String key) {
        performSearch(index, key);
    }

    /**
     * A video's download entry (the rows' menus, the player panel's download button) under the names
     * its callers use, as the others' openUrl: the web page opens at the entry's address for the
     * video (a prefix and the video's title), where the page's video is found.
     */
    public void startDownload(String url) {
        openLink(url);
    }

    public void showMessage(String url) {
        openLink(url);
    }

    public void handleText(String url) {
        openLink(url);
    }

    public void setHeaderTitle(String title) {
        setTitle(title);
    }

    public void showItemMenu(ArrayList options, View anchor) {
        showOptionsMenu(options, anchor);
    }

    /** The titles of the row menus' item ids (AppContainer.region and the queue row's menu). */
    static final int[][] MENU_TITLES = {
            {R.id.menu_video_row_overflow_online_add_queue, R.string.action_add_to_playing_queue},
            {R.id.menu_video_row_overflow_online_play_all, R.string.action_play_all},
            {R.id.menu_video_row_overflow_online_add_favorite, R.string.action_add_to_favorites},
            {R.id.menu_video_row_overflow_online_remove_favorite, R.string.action_remove_from_favorites},
            {R.id.menu_video_row_overflow_online_remove_history, R.string.remove_action},
            {R.id.menu_video_row_overflow_online_add_playlist, R.string.action_add_to_playlist},
            {R.id.menu_video_row_overflow_online_share, R.string.action_share},
            {R.id.menu_video_row_overflow_online_download, R.string.action_download},
            {R.id.menu_queue_video_overflow_remove, R.string.action_remove_from_playing_queue}};

    /** Shows a popup with the given menu ids at the anchor; a chosen item goes to the anchor, the row that asked. */
    public void showOptionsMenu(ArrayList options, View anchor) {
        showOverflowMenu(options, anchor, anchor);
    }

    public void showOverflowMenu(ArrayList<Integer> options, Object target) {
        showOverflowMenu(options, bottomNavigation, target);
    }

    /** The popup of the row menus: each id under its title, the choice handed to the target's menu listener. */
    private void showOverflowMenu(ArrayList options, View anchor, Object target) {
        android.widget.PopupMenu menu = new android.widget.PopupMenu(this, anchor);
        for (Object id : options) {
            for (int[] title : MENU_TITLES) {
                if (title[0] == (Integer) id) {
                    menu.getMenu().add(0, title[0], 0, title[1]);
                }
            }
        }
        menu.setOnMenuItemClickListener(((androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener) target)::onMenuItemClick);
        menu.show();
    }

    public void updateOptionsMenu(Object menu) {
        invalidateOptionsMenu();
    }

    public void updateHome() {
        showHome();
    }

    public void updatePanel(Object item, Object queue) {
        currentVideo = item;
        // No video (PlayerSlidingPanel.closePlayer) hides the panel, as PlayerPanelUpdater does for no id.
        if (item == null) {
            setPlayerVisible(false);
        }
        refreshPlayer();
    }

    public void refreshQueue() {
        refreshPlayer();
    }

    /** Restarts the player service, so that it takes up the current queue again. */
    public void restartService() {
        Intent service = new Intent().setClassName(this, "com.rennolix.mp4mp3.app.PlayerService");
        stopService(service);
        startService(service);
    }

    public void onUrlFocused(String url) {
        lastVideoUrl = url;
    }

    public void handlePath(String path) {
        pendingVideoUrl = path;
    }

    /** Told the outcome of the store dialog's check (1 or 2). */
    public interface StatusListener {
        void onStatusChanged(int status);
    }

    /** Shows each drawer category item under its title in {@link #titles}. */
    public void refreshMenu() {
        MenuItem[] items = {trendingItem, musicItem, liveItem, gamingItem, newsItem, sportItem, learningItem, fashionItem};
        for (int i = 0; i < items.length; i++) {
            items[i].setTitle(titles[i]);
        }
    }

    private app.ui3.HomeLayout homeLayout;
    /** The suggestions for the query typed, which HomeUpdateHandler refills; the results view shows them. */
    public app.adapter2.ItemsHolder resultsAdapter = new app.adapter2.ItemsHolder((ui.SuggestionHost) this);
    /** The search history's suggestions, which ClickActions fills when the search opens. */
    public app.adapter2.ItemsHolder searchHistoryAdapter = new app.adapter2.ItemsHolder((ui.SuggestionHost) this);
    /** The kept subscriptions, which the search icon counts on the subscriptions screen. */
    public app.ui3.RecentSearchStore channelSuggestions;

    /** The home screen's layout, made with the screen (onCreate). */
    public app.ui3.HomeLayout getHomeLayout() {
        if (this.homeLayout == null) {
            this.homeLayout = new app.ui3.HomeLayout(this);
        }
        return this.homeLayout;
    }

    public app.ui3.HomeLayout getContentLayout() {
        return getHomeLayout();
    }

    public app.ui3.HomeLayout binding() {
        return getHomeLayout();
    }

    public MainView getMainView() {
        return getHomeLayout().contentPager;
    }

    public app.ui3.HomeLayout getBinding() {
        return getHomeLayout();
    }

    /** The home list's host: its playlist is the home list. */
    public app.ui3.HomeLayout getPlaylistHost() {
        return getHomeLayout();
    }

    public app.ui3.HomeVideoListView getPrimaryFragment() {
        return getHomeLayout().homeList;
    }

    public MainTopBar getTopBar() {
        return getHomeLayout().topBar;
    }

    /** The home screens' holder: the home layout, whose shofoTab is the shorts tab. */
    public app.ui3.HomeLayout getScreenHolder() {
        return getHomeLayout();
    }
}
