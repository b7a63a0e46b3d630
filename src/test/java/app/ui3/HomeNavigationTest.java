package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import ai.ObserverRegistry;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.ScreensTest;
import com.rennolix.mp4mp3.videodownloader.R;
import feed.HomeSection;
import feed.SectionBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import strings.StringDecoder;

/**
 * Moving about the home screen: a home tile opens its page in the home list's page container under
 * the top bar's back button, whose tap (the back action, HomeActivityTask 8) takes the screen back
 * to the home feed; the playlists tile lists the stored playlists.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeNavigationTest {

    private HomeActivity home;

    /** The home screen, with the shared holder's floating player made beforehand. */
    private void startHome() {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        // StartupConfig, which the playlists page logs through, parses four stored numbers whose defaults are hidden strings.
        for (long key : new long[]{-1804622181633140L, -1804669426273396L, -1804716670913652L, -1804768210521204L}) {
            AppContext.getPreferences().edit().putString(StringDecoder.decode(key, StringDecoder.table), "0").commit();
        }
        AppState.backStack.clear();
        home = ScreensTest.startHome();
    }

    /** Taps the home tile at index (favourites, watch later, history, playlists). */
    private void tapTile(int index) {
        HomeSectionsLoader sections = new HomeSectionsLoader(home.getHomeLayout().homeList);
        ((TileOrSettingsView) sections.buildHomeTiles().items.get(index)).contentView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theFavouritesTileOpensItsPageAndTheBackButtonReturnsHome() {
        startHome();
        HomeVideoListView list = home.getHomeLayout().homeList;
        View backButton = home.getTopBar().buttons.backButton;
        // A page opened and left by the home tab stays hidden when the back button returns home.
        home.openUrl("file:///android_asset/watch.html");
        home.getHomeLayout().bottomBar.homeContainer.performClick();
        ShadowLooper.idleMainLooper();

        tapTile(0);

        assertEquals(home.getString(R.string.favorites), home.getTitle().toString());
        assertEquals(View.VISIBLE, backButton.getVisibility());
        assertEquals(View.VISIBLE, list.container.getVisibility());
        assertTrue(list.container.items.get(0) instanceof HomeSection);
        assertEquals(View.GONE, home.getHomeLayout().bottomBar.subscriptionContainer.getVisibility());
        assertEquals(Collections.singletonList(5), new ArrayList(AppState.backStack));

        backButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(home.getString(R.string.home_bottom_bar_home), home.getTitle().toString());
        assertEquals(View.GONE, backButton.getVisibility());
        assertEquals(View.GONE, list.container.getVisibility());
        assertEquals(View.VISIBLE, list.swipeRefresh.getVisibility());
        assertEquals(View.VISIBLE, home.getHomeLayout().bottomBar.subscriptionContainer.getVisibility());
        assertEquals(View.GONE, home.webContainer.getVisibility());
        assertEquals(View.VISIBLE, home.homeView.getVisibility());
        assertTrue(AppState.backStack.isEmpty());
    }

    @Test
    public void thePlaylistsTileListsTheStoredPlaylistsUnderTheBackButton() {
        startHome();
        ObserverRegistry playlists = (ObserverRegistry) AppServices.sharedService().playlists;
        ((HashMap) playlists.primary).put("p1", new NamedList("p1", "Mine", new ArrayList()));

        tapTile(3);

        assertEquals(home.getString(R.string.playlists), home.getTitle().toString());
        assertEquals(Screen.EXTRA, ScreenState.currentScreen);
        assertTrue(home.getHomeLayout().homeList.container.items.get(0) instanceof SectionBuilder);
        assertEquals(View.VISIBLE, home.getTopBar().buttons.backButton.getVisibility());
        ((HashMap) playlists.primary).remove("p1");
    }
}
