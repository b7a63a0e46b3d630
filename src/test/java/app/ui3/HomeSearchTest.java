package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.browser.SearchController;
import app.common.AppConfig;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.app.VideosView;
import strings.StringDecoder;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import com.rennolix.mp4mp3.app.YChsActivity;
import ui.Suggestion;

/**
 * The home screen's search: the top bar's search icon (ClickActions 7) shows the bar's input and
 * the suggestion list with the recent queries; typing (SearchTextWatcher, put on by HomeActivityTask
 * 18) shows the list and the bar's loader; the keyboard's search action (EditorActionListener)
 * searches for the typed text. The home layout is made with the screen, without its
 * extra pages (shorts, downloads); the shared holder's floating player is made first (see HomeFeedRowTest).
 * A search (SearchLoadTask, run in place) asks the search server, a local one that the search_url setting names,
 * and its page's video, channel and playlist rows show in the search list; scrolling to its end asks for the next
 * page with the page's token; the filter panel's choices go into the request; a failed fetch shows the
 * no-connection view. On the subscriptions screen with more than 30 kept channels, the search icon shows the input
 * alone and the typed text filters the subscriptions page's channels.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    private static final String PAGE = "{\"items\":["
            + "{\"type\":\"video\",\"url\":\"v1\",\"name\":\"First\",\"duration\":65,\"uploader\":\"Chan\",\"views\":1234},"
            + "{\"type\":\"channel\",\"url\":\"c1\",\"name\":\"Chan\",\"subscribers\":99},"
            + "{\"type\":\"playlist\",\"url\":\"p1\",\"name\":\"List\",\"uploader\":\"Chan\",\"count\":3}],"
            + "\"nextPage\":\"p2\"}";
    private static final String NEXT_PAGE = "{\"items\":[{\"type\":\"video\",\"url\":\"v2\",\"name\":\"Second\",\"duration\":5}],"
            + "\"nextPage\":\"p3\"}";
    private static final String LAST_PAGE = "{\"items\":[{\"type\":\"video\",\"url\":\"v3\",\"name\":\"Third\",\"duration\":5}]}";

    private HomeActivity home;
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The home screen with "dogs" as a recent query, its search opened by the top bar's icon. */
    private HomeLayout openSearch() {
        // The search server answers 404 when no answer is queued; searches run in place.
        ((QueueDispatcher) server.getDispatcher()).setFailFast(true);
        AppContext.getPreferences().edit().putString("search_url", server.url("/search").toString()).commit();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        AppConfig.featuresEnabled = false;
        HomeLayout layout;
        try {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            layout = home.getHomeLayout();
        } finally {
            AppConfig.featuresEnabled = true;
        }
        ((List) ((SearchController) AppServices.sharedService().searchController).recentQueries).add("dogs");

        layout.topBar.searchIcon.performClick();
        ShadowLooper.idleMainLooper();
        return layout;
    }

    @Test
    public void theSearchIconOpensTheInputAndTheTypedTextIsSearched() {
        HomeLayout layout = openSearch();

        assertEquals(View.VISIBLE, layout.topBar.searchInput.getVisibility());
        assertEquals(View.GONE, layout.topBar.searchIcon.getVisibility());
        assertEquals(View.VISIBLE, layout.homeList.searchList.getVisibility());
        assertSame(home.searchHistoryAdapter, layout.homeList.searchList.getAdapter());
        assertEquals("dogs", ((Suggestion) ((List) home.searchHistoryAdapter.items).get(0)).text);

        layout.topBar.searchInput.setText("cats");
        assertEquals(View.VISIBLE, layout.topBar.searchingLoader.getVisibility());

        layout.topBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, layout.topBar.searchingLoader.getVisibility());
        assertEquals("cats", home.getHomeState().search.currentQuery);
    }

    @Test
    public void onlyTheKeyboardsSearchActionSearches() {
        HomeLayout layout = openSearch();
        layout.topBar.searchInput.setText("cats");
        // The keyboard's action key is the search action.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, layout.topBar.searchInput.getImeOptions() & EditorInfo.IME_MASK_ACTION);

        layout.topBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertNull(home.getHomeState().search.currentQuery);
        assertEquals(View.VISIBLE, layout.topBar.searchingLoader.getVisibility());
    }

    @Test
    public void aTappedRecentQueryIsSearched() {
        HomeLayout layout = openSearch();
        RecyclerView list = layout.homeList.searchList;
        RecyclerView.ViewHolder row = home.searchHistoryAdapter.createViewHolder(list, home.searchHistoryAdapter.getItemViewType(0));
        home.searchHistoryAdapter.bindViewHolder(row, 0);

        row.itemView.performClick();

        assertEquals("dogs", home.getHomeState().search.currentQuery);
    }

    @Test
    public void theWatchersMarkerTextHidesTheSuggestionsAndLeavesTheInput() {
        HomeLayout layout = openSearch();

        layout.topBar.searchInput.setText(StringDecoder.decode(-1765851511852148L, StringDecoder.table));

        assertEquals(View.GONE, layout.homeList.searchList.getVisibility());
        assertFalse(layout.topBar.searchInput.hasFocus());
    }

    @Test
    public void theOptionsButtonWhileSearchingShowsTheFilterPanelAndDimsBehindIt() {
        HomeLayout layout = openSearch();
        // The panel asks for the window service by a hidden name to dim the screen behind it.
        ShadowContextImpl context = Shadow.extract(home.getBaseContext());
        context.setSystemService(StringDecoder.decode(-1878602993306740L, StringDecoder.table), home.getSystemService(Context.WINDOW_SERVICE));

        layout.topBar.optionsButton.performClick();

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        SearchFilterView filters = (SearchFilterView) popup.getContentView();
        assertSame(popup, filters.listener.target);
        assertEquals(0, home.searchContainer.getChildCount());
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) filters.getRootView().getLayoutParams();
        assertTrue((window.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0);
        assertEquals(0.3f, window.dimAmount, 0f);
    }

    /** Types the query and presses the keyboard's search. */
    private void search(HomeLayout layout, String query) {
        layout.topBar.searchInput.setText(query);
        layout.topBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ShadowLooper.idleMainLooper();
    }

    /** The search list's row at the position, made and bound as the list makes it. */
    private View row(HomeLayout layout, int position) {
        VideoListLoader adapter = layout.homeList.searchAdapter;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(layout.homeList.searchList, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void aSearchShowsItsVideoChannelAndPlaylistRowsWhichOpenTheirVideoAndChannel() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        HomeLayout layout = openSearch();

        search(layout, "cats");

        assertEquals("cats", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getRequestUrl().queryParameter("q"));
        assertSame(layout.homeList.searchAdapter, layout.homeList.searchList.getAdapter());
        assertEquals(3, layout.homeList.searchAdapter.getItemCount());
        RowView video = (RowView) row(layout, 0);
        assertEquals("First", video.title.getText().toString());
        ChannelRowView channel = (ChannelRowView) row(layout, 1);
        assertEquals("Chan", channel.title.getText().toString());
        assertEquals("List", ((MediaRowView) row(layout, 2)).titleView.getText().toString());

        // An empty query changes nothing.
        search(layout, " ");
        assertEquals(1, server.getRequestCount());
        assertEquals(3, layout.homeList.searchAdapter.getItemCount());

        // The video row's tap opens it in the player panel, as a feed row's does; the channel row's opens its screen.
        video.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("v1", ((MediaItem2) home.currentVideo).title);
        assertEquals(View.VISIBLE, home.playerView.getVisibility());
        channel.performClick();
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(YChsActivity.class.getName(), opened.getComponent().getClassName());
        String id = opened.getStringExtra(StringDecoder.decode(-1979934156721268L, StringDecoder.table));
        assertEquals("Chan", ((TrackInfo) AppContainer.getInstance().getChannelLoader().tracks.get(id)).title);
    }

    /** The list's scroll to its end, as its tree observer tells its scroll listeners. */
    private void scrollToTheEnd(HomeLayout layout) throws Exception {
        layout.homeList.searchList.scrollBy(0, 100000);
        java.lang.reflect.Method scrolled = android.view.ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged");
        scrolled.setAccessible(true);
        scrolled.invoke(layout.homeList.searchList.getViewTreeObserver());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void scrollingToTheEndOfTheResultsLoadsTheNextPageWithItsTokenUntilTheLast() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        server.enqueue(new MockResponse().setBody(NEXT_PAGE));
        server.enqueue(new MockResponse().setBody(LAST_PAGE));
        HomeLayout layout = openSearch();
        search(layout, "cats");
        server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);

        scrollToTheEnd(layout);
        assertEquals("p2", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getRequestUrl().queryParameter("page"));
        assertEquals(4, layout.homeList.searchAdapter.getItemCount());
        assertEquals("Second", ((RowView) row(layout, 3)).title.getText().toString());
        scrollToTheEnd(layout);
        assertEquals("p3", server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getRequestUrl().queryParameter("page"));
        assertEquals(5, layout.homeList.searchAdapter.getItemCount());

        // The last page has no next one.
        scrollToTheEnd(layout);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void theFilterPanelsAppliedChoicesGoIntoTheSearchRequest() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        HomeLayout layout = openSearch();
        layout.topBar.searchInput.setText("cats");
        ShadowContextImpl context = Shadow.extract(home.getBaseContext());
        context.setSystemService(StringDecoder.decode(-1878602993306740L, StringDecoder.table), home.getSystemService(Context.WINDOW_SERVICE));
        // StartupConfig, which the panel's buttons log through, parses four stored numbers whose defaults are hidden strings.
        for (long key : new long[]{-1804622181633140L, -1804669426273396L, -1804716670913652L, -1804768210521204L}) {
            AppContext.getPreferences().edit().putString(StringDecoder.decode(key, StringDecoder.table), "0").commit();
        }
        layout.topBar.optionsButton.performClick();
        SearchFilterView filters = (SearchFilterView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        filters.durationSpinner.setSelection(1);
        filters.dateSpinner.setSelection(1);
        filters.typeSpinner.setSelection(2);
        filters.applyButton.performClick();
        ShadowLooper.idleMainLooper();

        RecordedRequest request = server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("cats", request.getRequestUrl().queryParameter("q"));
        // The short length, the last hour and the channels, by their filters' ids.
        assertTrue(request.getRequestUrl().queryParameterValues("filter").containsAll(java.util.Arrays.asList("25", "18", "3")));
    }

    @Test
    public void theLastDayChoiceHasADateFilterOfItsOwn() {
        // The date filters' ids run from 17 (any date) to 22 (this year); the last day is 19.
        assertEquals(19, ApiSearchClient.toDateFilter(UploadDateFilter.LastDay).id);
    }

    @Test
    public void aFailedFetchShowsTheNoConnectionView() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        HomeLayout layout = openSearch();
        // The view's network monitor asks the app's context for the connectivity service by a hidden name.
        android.content.ContextWrapper app = (android.content.ContextWrapper) AppContainer.getInstance().appContext;
        ShadowContextImpl context = Shadow.extract(app.getBaseContext());
        context.setSystemService(StringDecoder.decode(-1810390322711668L, StringDecoder.table), app.getSystemService(Context.CONNECTIVITY_SERVICE));

        search(layout, "cats");

        assertEquals(1, server.getRequestCount());
        assertTrue(home.noInternetView.isShown());
        assertSame(layout.homeList, home.noInternetView.getParent());
        assertEquals(0, layout.homeList.searchAdapter.getItemCount());
    }

    @Test
    public void onTheSubscriptionsScreenTheTypedTextLeavesOnlyTheMatchingChannels() {
        // 31 kept channels in the channel store; the watcher matches a title against the typed text and a hidden suffix.
        String suffix = StringDecoder.decode(-1727256935730292L, StringDecoder.table);
        RecentSearchStore store = AppContainer.getInstance().getSettingsStore();
        List<String> kept = new java.util.ArrayList<>();
        for (int i = 0; i < 31; i++) {
            kept.add("s" + i);
            AppContainer.getInstance().getChannelLoader().tracks.put("s" + i, new TrackInfo("s" + i, (i % 10 == 0 ? "Cat" + suffix : "Dog") + i, null, 0L, 0L));
            store.addEntry("s" + i);
        }
        Screen shown = ScreenState.currentScreen;
        try {
            ScreensTest.makeFloatingPlayer();
            HomeFeedRowTest.storeStartupNumbers();
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            HomeLayout layout = home.getHomeLayout();
            layout.bottomBar.subscriptionContainer.performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(Screen.SUBSCRIPTION, ScreenState.currentScreen);
            assertEquals(3, layout.contentPager.pager.getCurrentItem());

            // The search icon shows the input alone, over the subscriptions list.
            layout.topBar.searchIcon.performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(layout.topBar.searchInput.hasFocus());
            assertEquals(View.GONE, layout.homeList.searchList.getVisibility());

            layout.topBar.searchInput.setText("cat");
            ShadowLooper.idleMainLooper();
            VideoListLoader list = ((VideosView) layout.videosLayout.videosView).adapter;
            assertEquals(4, list.getItemCount());
            assertEquals("Cat" + suffix + "0", ((TrackInfo) ((List) list.items).get(0)).title);
        } finally {
            store.entries.items.removeAll(kept);
            ScreenState.currentScreen = shown;
        }
    }
}
