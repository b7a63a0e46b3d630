package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.async.ActiveMission;
import app.async.StoragePaths;
import app.ui3.MissionViewHolder;
import app.jsbridge.StorageHelper;
import app.ui3.SwitchableView;
import com.rennolix.mp4mp3.app.downloads.DownloadsActivity;
import com.rennolix.mp4mp3.app.x.MissionsFragment;
import com.rennolix.mp4mp3.app.x.Service1;
import com.rennolix.mp4mp3.app.x.StorageFile;
import com.rennolix.mp4mp3.videodownloader.FolderPickerActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.io.File;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import strings.StringDecoder;
import strings.StringPool;

/**
 * HomeActivity's browser and its way to the downloads: a link opened on the home screen shows in
 * its web page, whose client runs the click waiting for the page once and which hands its address to
 * the screen when focused, a video's download entry opens its page there, and the downloads button
 * opens the list of the download service's missions; the home pager's downloaded page lists the
 * download folder's files.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowserTest {

    @Test
    public void anOpenedLinkShowsInTheWebPageAndItsLoadRunsTheWaitingClickOnce() {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        String url = "file:///android_asset/watch.html";
        int[] runs = {0};
        home.browserHelper.client.pendingAction = () -> runs[0]++;

        home.openUrl(url);

        ShadowWebView page = shadowOf(home.webView);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, home.webContainer.getVisibility());
        assertEquals(View.VISIBLE, home.webView.getVisibility());
        // The page lies over the home's layout, the last child of their frame.
        ViewGroup frame = (ViewGroup) home.homeView;
        assertTrue(frame.indexOfChild(home.webContainer) > frame.indexOfChild(home.getHomeLayout()));
        page.getWebViewClient().onPageFinished(home.webView, url);
        page.getWebViewClient().onPageFinished(home.webView, url);
        assertEquals(1, runs[0]);

        // The page hands its address to the screen when it takes the focus.
        home.webView.getOnFocusChangeListener().onFocusChange(home.webView, true);
        assertEquals(url, home.lastVideoUrl);
    }

    /**
     * A video's download entry opens the web page at its address for the video (a prefix and the video's
     * title). Past their installer and debug-mode checks, where this test begins, the rows' menus call it
     * as startDownload (RowView) and showMessage (ShortsCardView), the player panel's button as handleText.
     */
    @Test
    public void aVideosDownloadEntryOpensItsPageInTheWebPage() {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();

        home.startDownload(StringDecoder.decode(-1924413114485876L, StringDecoder.table) + "First");
        assertEquals(StringDecoder.decode(-1924413114485876L, StringDecoder.table) + "First", shadowOf(home.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, home.webContainer.getVisibility());
        assertEquals(View.VISIBLE, home.webView.getVisibility());

        home.showMessage(StringDecoder.decode(-2172864087657588L, StringDecoder.table) + "Second");
        assertEquals(StringDecoder.decode(-2172864087657588L, StringDecoder.table) + "Second", shadowOf(home.webView).getLastLoadedUrl());
    }

    /** The host runs the download service, and hands its binder to a screen that binds it. */
    private static Service1 runService(Intent start) {
        Service1 service = Robolectric.buildService(Service1.class, start).create().startCommand(0, 1).get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), Service1.class), service.onBind(start));
        return service;
    }

    private static DownloadsActivity openDownloads(Intent intent) {
        ActivityController<DownloadsActivity> controller = Robolectric.buildActivity(DownloadsActivity.class, intent);
        // The list asks for its inflater by a hidden name.
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        context.setSystemService(StringPool.get(-1807087492861044L, StringPool.table), LayoutInflater.from(controller.get()));
        DownloadsActivity downloads = controller.setup().get();
        ShadowLooper.idleMainLooper();
        return downloads;
    }

    @Test
    public void theDownloadsButtonListsTheDownloadServicesMissions() throws Exception {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        File folder = new File(StorageHelper.getDownloadDir());
        folder.mkdirs();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("song"));
        server.start();
        Service1.startMission(home, new String[]{server.url("/song.mp3").toString()},
                new StorageFile(folder, "song.mp3", "audio/mpeg"), 'a', "page", "id", null, null, 'x');
        Service1 service = runService(shadowOf(home).getNextStartedService());

        home.openMusicDownloads(true);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), started.getComponent().getClassName());
        DownloadsActivity downloads = openDownloads(started);

        RecyclerView list = downloads.findViewById(R.id.mission_recycler);
        assertEquals(downloads.getString(R.string.missions_header_pending), ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("song.mp3", ((TextView) list.getChildAt(1).findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.GONE, downloads.findViewById(R.id.list_empty_view).getVisibility());
        ActiveMission mission = service.downloadManager.missions.get(0);
        for (int i = 0; i < 100 && !mission.isFinished(); i++) {
            Thread.sleep(50);
        }
        assertEquals("song", new String(Files.readAllBytes(new File(folder, "song.mp3").toPath())));
        server.shutdown();
    }

    @Test
    public void theHomePagersDownloadedPageListsTheDownloadFolder() throws Exception {
        ScreensTest.makeFloatingPlayer();
        HomeActivity home = ScreensTest.startHome();
        File folder = StoragePaths.getDownloadDir();
        folder.mkdirs();
        assertTrue(new File(folder, "clip.mp4").createNewFile());

        // The page as MainView.createPlaceholder makes it.
        SwitchableView page = new SwitchableView(home);
        for (int i = 0; i < 100 && home.feedAdapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertSame(home.feedAdapter, page.recycler.getAdapter());
        assertEquals("clip.mp4", home.feedAdapter.items.get(0).getName());
    }

    @Test
    public void retryingADownloadWhoseFileIsGoneAsksForItsFolderAgain() {
        Service1 service = runService(new Intent(RuntimeEnvironment.getApplication(), Service1.class));
        ActiveMission mission = new ActiveMission();
        mission.storage = new StorageFile(null, "song.mp3", "audio/mpeg", null);
        service.downloadManager.missions.add(mission);
        DownloadsActivity downloads = openDownloads(new Intent(RuntimeEnvironment.getApplication(), DownloadsActivity.class));
        RecyclerView list = downloads.findViewById(R.id.mission_recycler);
        MissionViewHolder row = (MissionViewHolder) list.findViewHolderForAdapterPosition(1);

        assertTrue(row.popupMenu.getMenu().performIdentifierAction(R.id.retry, 0));

        Intent picker = shadowOf(downloads).getNextStartedActivity();
        assertEquals(FolderPickerActivity.class.getName(), picker.getComponent().getClassName());
        MissionsFragment screen = (MissionsFragment) downloads.getSupportFragmentManager().getFragments().get(0);
        assertSame(mission, screen.pendingMission);
    }
}
