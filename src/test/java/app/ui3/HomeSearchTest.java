package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import app.browser.SearchController;
import app.common.AppConfig;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ui.Suggestion;

/**
 * The home screen's search: the top bar's search icon (ClickActions 7) shows the bar's input and
 * the suggestion list with the recent queries; typing (SearchTextWatcher, put on by HomeActivityTask
 * 18) shows the list and the bar's loader; the keyboard's search action (EditorActionListener)
 * searches for the typed text.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchTest {

    @Test
    public void theSearchIconOpensTheInputAndTheTypedTextIsSearched() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        // The home without its extra pages (the shorts and downloads tabs).
        AppConfig.featuresEnabled = false;
        HomeLayout layout = home.getHomeLayout();
        AppConfig.featuresEnabled = true;
        SearchController search = (SearchController) AppServices.sharedService().searchController;
        ((java.util.List) search.recentQueries).add("dogs");
        AppContext.searchController = search;

        layout.topBar.searchIcon.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, layout.topBar.searchInput.getVisibility());
        assertEquals(View.VISIBLE, layout.homeList.searchList.getVisibility());
        assertSame(home.searchHistoryAdapter, layout.homeList.searchList.getAdapter());
        assertEquals("dogs", ((Suggestion) ((java.util.List) home.searchHistoryAdapter.items).get(0)).text);

        layout.topBar.searchInput.setText("cats");
        assertEquals(View.VISIBLE, layout.topBar.searchingLoader.getVisibility());

        layout.topBar.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, layout.topBar.searchingLoader.getVisibility());
        assertEquals("cats", home.getHomeState().search.currentQuery);
    }
}
