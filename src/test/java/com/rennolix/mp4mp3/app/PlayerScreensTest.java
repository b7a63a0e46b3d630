package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import ai.MediaSession;
import ai.ObserverRegistry;
import app.ui3.AppContainer;
import app.ui3.AppServices;
import app.ui3.AppState;
import app.ui3.CommentsController;
import app.ui3.MediaItem2;
import app.ui3.TrackInfo;
import com.rennolix.mp4mp3.videodownloader.R;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import strings.StringDecoder;

/**
 * The player, favourite-channel and channel screens open from the intents that their code reads (their extras go
 * under the hidden keys' ids that the code reads them by). The player screen plays the first of the videos that it is
 * given in its web player and shows the stored video's details; its favourite button keeps the video, its home button
 * opens the home screen in its place. The favourite-channel screen lists the subscribed channels; the channel screen
 * shows the channel's title and subscribe card and lists its videos, fetched as the feed fetches a listing (here from a
 * local server).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerScreensTest {

    /** The player screen sets the shared controller's mode (1) and the playback flags, which the tests that follow share. */
    @After
    public void sharedPlaybackStateBackToItsStart() {
        ((CommentsController) AppServices.sharedService().controller).mode = 2;
        AppState.backgroundPlayback = false;
        AppState.popupEnabled = false;
    }
    private static final String FEED = "{\"-2877951688772724\":1,\"contents\":[{\"videoRenderer\":"
            + "{\"videoId\":\"v1\",\"title\":\"First\",\"lengthText\":\"1:05\"}}]}";

    private static String key(long id) {
        return StringDecoder.decode(id, StringDecoder.table);
    }

    @Test
    public void thePlayerScreenPlaysTheVideosItIsGiven() {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        ((MediaSession) AppServices.sharedService().mediaSession).insert(new MediaItem2("v1", "First", null, "1:05", null,
                1234L, null, false, null, "About", null, 0));
        ArrayList<String> ids = new ArrayList<>(Arrays.asList("v1", "v2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putStringArrayListExtra(key(-1921200478948468L), ids)
                .putStringArrayListExtra(key(-1921973573061748L), ids)
                .putExtra(key(-1920466039540852L), true).putExtra(key(-1920672197971060L), true);
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        CommentsController controller = (CommentsController) AppServices.sharedService().controller;
        assertSame(player, controller.activityHolder);
        assertEquals("v1", ((PlayerActivityPlayerView) player.playerView).playerView.currentVideoId);
        assertEquals(1, controller.mode);
        assertEquals("About", ((TextView) player.descriptionView).getText().toString());

        player.favoriteButton.performClick();
        assertTrue(((CopyOnWriteArrayList) ((ObserverRegistry) AppServices.sharedService().favorites).primary).contains("v1"));
        player.findViewById(R.id.activity_player_toolbar_home).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(player).getNextStartedActivity().getComponent().getClassName());
        assertTrue(player.isFinishing());
    }

    @Test
    public void theFavouriteChannelsScreenListsTheSubscribedChannels() {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        AppContainer.getInstance().getChannelLoader().tracks.put("c1", new TrackInfo("c1", "Channel", null, 0L, 0L));
        AppContainer.getInstance().getSettingsStore().addEntry("c1");
        // The screen is opened over the home screen, whose lists' scroll listener its list adds.
        ScreensTest.startHome();
        ChFavsActi screen = Robolectric.buildActivity(ChFavsActi.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((VideosView) screen.videosView).adapter.getItemCount());
    }

    @Test
    public void theChannelScreenShowsTheChannelsVideos() throws Exception {
        ScreensTest.makeFloatingPlayer();
        AppState.holder = null;
        // The channel screen is opened over the home screen, whose context its subscribe card's texts come from.
        // Its start makes the site's extractor (LaunchTask 1).
        ScreensTest.startHome();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(FEED));
        server.start();
        // A channel id that holds the feed marker is fetched as it stands.
        String channel = server.url("/channel?-2005905823960180").toString();
        AppContainer.getInstance().getChannelLoader().tracks.put(channel, new TrackInfo(channel, "Channel", null, 0L, 0L));
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YChsActivity.class).putExtra(key(-1979934156721268L), channel);
        YChsActivity screen = Robolectric.buildActivity(YChsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        server.shutdown();

        assertEquals("Channel", ((TextView) screen.titleView).getText().toString());
        assertEquals(screen.getString(R.string.yn_subcribe), ((TextView) screen.subscribeText).getText().toString());
        assertEquals(1, ((VideosView) screen.contentView).adapter.getItemCount());
    }
}
