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
import strings.StringDecoder;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import ui.Suggestion;

/**
 * The home screen's search: the top bar's search icon (ClickActions 7) shows the bar's input and
 * the suggestion list with the recent queries; typing (SearchTextWatcher, put on by HomeActivityTask
 * 18) shows the list and the bar's loader; the keyboard's search action (EditorActionListener)
 * searches for the typed text. The home layout is made with the screen, without its
 * extra pages (shorts, downloads); the shared holder's floating player is made first (see HomeFeedRowTest).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    private HomeActivity home;

    /** The home screen with "dogs" as a recent query, its search opened by the top bar's icon. */
    private HomeLayout openSearch() {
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
}
