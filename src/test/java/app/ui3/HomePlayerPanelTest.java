package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import android.content.Intent;

import ai.MediaSession;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView;
import com.rennolix.mp4mp3.app.PlayerService;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.app.PlayerView;
import com.rennolix.mp4mp3.app.VideoPlayerActivity;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import strings.StringDecoder;

/**
 * The home screen's player panel: a tapped feed row opens its video in the panel (a PlayerSlidingPanel, made when
 * first shown, in the panel's slot), expanded, with the video's id as its subtitle and as its queue. The panel's
 * download button hands that id on (the home screen opens it in the web page); its fullscreen button closes the
 * player, and the panel is hidden. The tapped video also goes to the player of the controller's mode: in the floating
 * mode (2, the default) the floating player's service is started with it as its queue; in the screen mode (0) the
 * player screen opens with it and plays it, and the panel's play button reaches that screen's player. The row is
 * HomeFeedRowTest's bound feed row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePlayerPanelTest {

    /** The player screen sets the shared controller's mode (1) and the playback flags, which the tests that follow share. */
    @After
    public void sharedPlaybackStateBackToItsStart() {
        ((CommentsController) AppServices.sharedService().controller).mode = 2;
        AppState.backgroundPlayback = false;
        AppState.popupEnabled = false;
    }

    private HomeActivity home;
    private MediaItem2 video;

    /** The home feed's row of a loaded video (the feed's load keeps it in the session). */
    private VideoRowView row() {
        HomeFeedRowTest feed = new HomeFeedRowTest();
        VideoRowView row = feed.boundRow();
        home = feed.home;
        video = feed.video;
        ((MediaSession) AppState.holder.session).insert(video);
        return row;
    }

    /** The home screen's panel after a tap on the row. */
    private PlayerSlidingPanel tap(VideoRowView row) {
        row.performClick();
        settle(home);
        return (PlayerSlidingPanel) home.playerPanel;
    }

    private PlayerSlidingPanel tappedPanel() {
        return tap(row());
    }

    /** The panel's slide, run to its end: the frames that draw it (computeScroll; Robolectric draws none) run once its
     * time is past, and the slide's end, which they post. */
    static void settle(HomeActivity home) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int frame = 0; frame < 3; frame++) {
            home.slidingPanel.computeScroll();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aTappedRowOpensItsVideoInThePanelAndTheFloatingPlayer() throws Exception {
        // The floating player's window needs the overlay right; without it the prompt for it opens instead.
        ShadowSettings.setCanDrawOverlays(true);
        PlayerSlidingPanel panel = tappedPanel();

        assertSame(panel, home.playerContainer);
        assertSame(panel, home.playerLayout);
        assertSame(home.findViewById(R.id.playerFragmentContainer), panel.getParent());
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, home.slidingPanel.getPanelState());
        assertEquals("v1", panel.subtitleView.getText().toString());
        assertEquals(Collections.singletonList("v1"), panel.items);
        assertEquals(video, home.currentVideo);
        // In the floating mode (2, the default) the floating player's service is started with the video as its queue.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), start.getComponent().getClassName());
        JSONObject request = new JSONObject(start.getStringExtra(decode(-1827651796274292L)));
        assertEquals("v1", request.getJSONArray(decode(-1817554328161396L)).get(0));
    }

    @Test
    public void aRowTappedAfterTheFeedsLoadResetThePlayerPutsThePanelBackInItsSlot() {
        VideoRowView row = row();
        PlayerSlidingPanel panel = tap(row);
        home.resetPlayer();
        ShadowLooper.idleMainLooper();

        tap(row);

        assertSame(home.findViewById(R.id.playerFragmentContainer), panel.getParent());
    }

    @Test
    public void thePanelsDownloadButtonHandsOnItsVideo() {
        PlayerSlidingPanel panel = tappedPanel();

        panel.downloadButton.performClick();

        assertTrue(shadowOf(home.webView).getLastLoadedUrl().endsWith("v1"));
    }

    @Test
    public void thePanelsFullscreenButtonClosesThePlayerAndHidesThePanel() {
        PlayerSlidingPanel panel = tappedPanel();

        panel.fullscreenButton.performClick();
        settle(home);

        assertTrue(AppContext.playerClosed);
        assertNull(home.currentVideo);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, home.slidingPanel.getPanelState());
    }

    @Test
    public void inTheScreenModeATappedRowsVideoPlaysOnThePlayerScreenAndThePanelsPlayButtonReachesIt() {
        VideoRowView row = row();
        ((CommentsController) AppServices.sharedService().controller).setMode(0);
        PlayerSlidingPanel panel = tap(row);

        Intent start = shadowOf(home).getNextStartedActivity();
        VideoPlayerActivity screen = Robolectric.buildActivity(VideoPlayerActivity.class, start).setup().get();
        PlayerView player = ((PlayerActivityPlayerView) screen.playerView).playerView;
        assertEquals("v1", player.currentVideoId);

        panel.bottomPlayPauseButton.performClick();
        assertEquals(decode(-1831031935536244L), shadowOf(player).getLastLoadedUrl());
    }

    private static String decode(long id) {
        return StringDecoder.decode(id, StringDecoder.table);
    }
}
