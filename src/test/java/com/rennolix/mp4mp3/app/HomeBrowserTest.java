package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.jsbridge.StorageHelper;
import com.rennolix.mp4mp3.app.downloads.DownloadsActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * HomeActivity's browser and its way to the downloads: a link opened on the home screen shows in
 * its web page, whose client runs the click waiting for the page once, and the downloads button
 * opens the list of the download folder's files.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowserTest {

    @Test
    public void anOpenedLinkShowsInTheWebPageAndItsLoadRunsTheWaitingClickOnce() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String url = "file:///android_asset/watch.html";
        int[] runs = {0};
        home.browserHelper.client.pendingAction = () -> runs[0]++;

        home.openUrl(url);

        ShadowWebView page = shadowOf(home.webView);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, home.webContainer.getVisibility());
        assertEquals(View.VISIBLE, home.webView.getVisibility());
        page.getWebViewClient().onPageFinished(home.webView, url);
        page.getWebViewClient().onPageFinished(home.webView, url);
        assertEquals(1, runs[0]);
    }

    @Test
    public void theDownloadsButtonListsTheDownloadFolder() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        File folder = new File(StorageHelper.getDownloadDir());
        folder.mkdirs();
        assertTrue(new File(folder, "song.mp3").createNewFile());

        home.openMusicDownloads(true);

        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(DownloadsActivity.class.getName(), started.getComponent().getClassName());
        DownloadsActivity downloads = Robolectric.buildActivity(DownloadsActivity.class, started).setup().get();
        ListView list = (ListView) ((ViewGroup) downloads.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("song.mp3", list.getAdapter().getItem(0));
    }
}
