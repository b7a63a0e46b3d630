package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import ai.ObserverRegistry;

import app.common.Settings2;
import app.ui.PlaylistAdapter;
import app.ui3.AppContainer;
import app.ui3.AppContext;
import app.ui3.ContentLoader;
import app.ui3.AppServices;
import app.ui3.FloatingPlayerController;
import app.ui3.HomeActionRunnable;
import app.ui3.HomeLayout;
import app.ui3.NamedList;
import app.ui3.PlayerListenerAdapter;
import app.ui3.RateHelper;
import app.ui3.RowView;
import app.ui3.Screen;
import app.ui3.ScreenState;
import com.rennolix.mp4mp3.videodownloader.R;
import com.rennolix.mp4mp3.videodownloader.WebViewActivity;
import com.rennolix.mp4mp3.videodownloader.WebViewSampleActivity;
import config.Features;
import core.PlayerSettings;
import network.MainServerApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import strings.StringDecoder;

/**
 * The small screens of the manifest: the help page, the two web pages, the overlay and storage
 * permission prompts, the receiver of a link viewed from another app, the home screen that it starts
 * (its start, bars, feed and tabs), the player service's receiver of the floating player's size, and the
 * playlist screen that adds a video to a playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** The shared services' floating player asks for the audio, then the window service, by hidden names. */
    public static void makeFloatingPlayer() {
        Context services = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            int asked;

            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(asked++ == 0 ? Context.AUDIO_SERVICE : Context.WINDOW_SERVICE);
            }
        };
        AppContainer.getInstance().floatingControllerHolder.value = new FloatingPlayerController(services, new PlayerListenerAdapter(2));
    }

    /**
     * The home screen, started with the AsyncTasks of its start (the extractor's, the session check's, the feed's) run in
     * place, so that none of them goes on past the start into the test or the tests that follow.
     */
    public static HomeActivity startHome() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            return Robolectric.buildActivity(HomeActivity.class).setup().get();
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }

    @Test
    public void theHelpScreenLoadsTheSitesPageThroughItsNavigationClient() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        ShadowWebView page = shadowOf(help.webView);
        assertEquals(Settings2.baseUrl, page.getLastLoadedUrl());
        assertSame(help.webCallback, page.getWebViewClient());
        assertTrue(help.webView.getSettings().getJavaScriptEnabled());
        assertTrue(HelpActivity.isActive);
    }

    @Test
    public void theWebPageScreensLoadTheirPages() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertNotNull(shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());

        WebViewSampleActivity sample = Robolectric.buildActivity(WebViewSampleActivity.class).setup().get();
        WebView view = sample.findViewById(R.id.webView1);
        assertEquals(Settings2.userAgent, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void theOverlayPromptOpensTheAppsSettingsOrCloses() {
        OverlayNeedPermissionActivity yes = Robolectric.buildActivity(OverlayNeedPermissionActivity.class).setup().get();
        yes.findViewById(R.id.activity_overlay_need_permission_dialog_yes).performClick();
        Intent settings = shadowOf(yes).getNextStartedActivity();
        assertTrue(settings.getDataString().endsWith(yes.getPackageName()));
        assertTrue(yes.isFinishing());

        OverlayNeedPermissionActivity no = Robolectric.buildActivity(OverlayNeedPermissionActivity.class).setup().get();
        no.findViewById(R.id.activity_overlay_need_permission_dialog_no).performClick();
        assertEquals(null, shadowOf(no).getNextStartedActivity());
        assertTrue(no.isFinishing());
    }

    @Test
    public void theStoragePromptClosesOnceTheRightIsGranted() {
        PermissionActivity prompt = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        prompt.onRequestPermissionsResult(26, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new int[]{0});
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void aViewedLinkOpensTheHomeScreenAndTheReceiverCloses() {
        makeFloatingPlayer();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://localhost/watch?v=abc"));
        PlayReceiverActivity receiver = Robolectric.buildActivity(PlayReceiverActivity.class, view).setup().get();

        ShadowLooper.idleMainLooper();
        Intent home = shadowOf(receiver).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(receiver.isFinishing());
        // The link, its scheme and part joined by a hidden separator, is told under a hidden label.
        String[] table = StringDecoder.table;
        assertTrue(ShadowToast.showedToast(StringDecoder.decode(-1837251048180852L, table) + "https"
                + StringDecoder.decode(-1838006962424948L, table) + "//localhost/watch?v=abc"));
    }

    @Test
    public void theStartedHomeScreenShowsItsBarsAndFeedAndItsTabsSwitchThePage() {
        makeFloatingPlayer();
        // StartupConfig, which the tabs log through, parses four stored numbers whose defaults are hidden strings.
        for (long key : new long[]{-1804622181633140L, -1804669426273396L, -1804716670913652L, -1804768210521204L}) {
            AppContext.getPreferences().edit().putString(StringDecoder.decode(key, StringDecoder.table), "0").commit();
        }
        // The top bar shows while its feature settings (or the forced switch) say so, the bottom bar while a subscription is kept.
        Features.forced = true;
        AppContainer.getInstance().getSettingsStore().addEntry("channel");
        // The home feed's load, which the list's attach starts off the main thread, runs in place, past the start's two deferred loads.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppContext.deferLoad = false;
        ContentLoader.lastLoadTime = 0L;
        HomeActivity home;
        try {
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
        } finally {
            Features.forced = false;
        }

        // The start has built the home: its bottom bar is the activity's.
        View bottomBar = home.bottomBar;
        HomeLayout layout = home.getHomeLayout();
        assertSame(layout.bottomBar, bottomBar);
        assertSame(home.homeView, layout.getParent());
        assertTrue(layout.topBar.isShown());
        // The pager's first page, shown, is the home feed, which its attach has loaded (the source tiles at least).
        assertSame(layout.homeList, ((List) layout.contentPager.adapter.items).get(0));
        assertEquals(0, layout.contentPager.pager.getCurrentItem());
        assertEquals(View.GONE, layout.homeList.progressBar.getVisibility());
        assertTrue(layout.homeList.adapter.getItemCount() > 0);
        assertTrue(layout.bottomBar.homeContainer.isShown());
        assertTrue(layout.bottomBar.subscriptionContainer.isShown());

        layout.bottomBar.root.findViewById(R.id.home_bottom_bar_shorts_container).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, layout.contentPager.pager.getCurrentItem());
        // A link opens the web page over the home; the bottom bar stays below it.
        home.openUrl("file:///android_asset/watch.html");
        layout.bottomBar.homeContainer.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, layout.contentPager.pager.getCurrentItem());
        assertEquals(home.getString(R.string.home_bottom_bar_home), home.getTitle().toString());
        // The home tab hides the generic panel's view and the web page and selects the home tab: the home shows.
        assertEquals(Screen.HOME, ScreenState.currentScreen);
        assertEquals(View.GONE, home.panelView.getVisibility());
        assertEquals(View.GONE, home.webContainer.getVisibility());
        assertTrue(layout.topBar.isShown());
        AppContainer.getInstance().getSettingsStore().entries.items.remove("channel");
    }

    @Test
    public void theHomesStartMakesTheExtractorAndDialogsCountsTheLaunchAndItsFeedLoadChangesViewsOnTheMainThread() throws Exception {
        makeFloatingPlayer();
        MainServerApi.instance = null;
        // The review prompt's settings keep the context that made them, a former test's.
        RateHelper.instance = null;
        HomeActivity home = startHome();

        assertNotNull(MainServerApi.instance);
        assertSame(home.progressDialog, home.waitDialog);
        assertNotNull(home.loadingDialog);
        assertEquals(1, home.getSharedPreferences("android_rate_pref_file", 0).getInt("android_rate_launch_times", 0));
        // The feed's load ends off the main thread with the player's reset (HomeActionRunnable 3), whose views change on the main thread.
        // Laid out, a change to its views asks the window for a new layout, which the main thread alone may do.
        home.playerSlot.addView(new View(home));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Throwable[] thrown = new Throwable[1];
        Thread load = new Thread(() -> {
            try {
                new HomeActionRunnable(3).run();
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        load.start();
        load.join();
        ShadowLooper.idleMainLooper();
        assertEquals(null, thrown[0]);
        assertEquals(0, home.playerSlot.getChildCount());
    }

    @Test
    public void aSharedLinkThatTheChosenGrabberCannotTakeTakesItsProgressDialogAway() {
        ShareReceiverActivity share = Robolectric.buildActivity(ShareReceiverActivity.class).setup().get();
        // The player preference chooses the stream grabber, which takes only links of the client's form.
        AppContext.getPreferences().edit().putString(StringDecoder.decode(-1895022653279348L),
                StringDecoder.decode(-1895057013017716L)).commit();
        share.dialogHolder.handleLink("https://example.org/page");
        assertFalse(((ProgressDialog) share.dialogHolder.owner).isShowing());
    }

    @Test
    public void theFloatingPlayersSizeBroadcastSetsItsWidth() {
        makeFloatingPlayer();
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        String[] table = StringDecoder.table;
        Intent size = new Intent(StringDecoder.decode(-1821256589970548L, table))
                .putExtra(StringDecoder.decode(-1821338194349172L, table), 320);

        service.sizeReceiver.onReceive(service, size);

        assertEquals(320, ((PlayerSettings) AppContainer.getInstance().playerSettingsHolder.source).floatingWidthDp);
    }

    @Test
    public void aPlaylistPickedOnThePlaylistScreenTakesTheVideoAndTheScreenCloses() {
        makeFloatingPlayer();
        ObserverRegistry playlists = (ObserverRegistry) AppServices.sharedService().playlists;
        ((HashMap) playlists.primary).put("p1", new NamedList("p1", "Favourites", new ArrayList()));
        Intent pick = new Intent().putExtra(StringDecoder.decode(-1836508018838644L, StringDecoder.table), "v1");
        PlaylistsAddActivity screen = Robolectric.buildActivity(PlaylistsAddActivity.class, pick).setup().get();

        PlaylistAdapter adapter = screen.adapter;
        int position = adapter.items.indexOf(playlists.getPlaylist("p1"));
        RecyclerView list = (RecyclerView) screen.recyclerView;
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        RowView playlistRow = (RowView) row.itemView;
        assertEquals("Favourites", playlistRow.title.getText().toString());
        playlistRow.duration.performClick();

        assertEquals(List.of("v1"), playlists.getPlaylist("p1").items);
        assertTrue(screen.isFinishing());
    }
}
