package app.ui3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;



import ai.MediaSession;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;
import com.rennolix.mp4mp3.videodownloader.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen's player panel: a tapped feed row opens its video in the panel (a PlayerSlidingPanel, made when
 * first shown, in the panel's slot), expanded, with the video's id as its subtitle and as its queue. The panel's
 * download button hands that id on (the home screen opens it in the web page); its fullscreen button closes the
 * player, and the panel is hidden. The row is HomeFeedRowTest's bound feed row.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePlayerPanelTest {

    private HomeActivity home;
    private MediaItem2 video;

    /** The home screen's panel after a tap on the feed row of a loaded video (the feed's load keeps it in the session). */
    private PlayerSlidingPanel tappedPanel() {
        HomeFeedRowTest feed = new HomeFeedRowTest();
        VideoRowView row = feed.boundRow();
        home = feed.home;
        video = feed.video;
        ((MediaSession) AppState.holder.session).insert(video);

        row.performClick();
        settle();
        return (PlayerSlidingPanel) home.playerPanel;
    }

    /** The panel's slide, run to its end: the frames that draw it (computeScroll; Robolectric draws none) run once its
     * time is past, and the slide's end, which they post. */
    private void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        for (int frame = 0; frame < 3; frame++) {
            home.slidingPanel.computeScroll();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void aTappedRowOpensItsVideoInThePanel() {
        PlayerSlidingPanel panel = tappedPanel();

        assertSame(panel, home.playerContainer);
        assertSame(panel, home.playerLayout);
        assertSame(home.findViewById(R.id.playerFragmentContainer), panel.getParent());
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, home.slidingPanel.getPanelState());
        assertEquals("v1", panel.subtitleView.getText().toString());
        assertEquals(Collections.singletonList("v1"), panel.items);
        assertEquals(video, home.currentVideo);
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
        settle();

        assertTrue(AppContext.playerClosed);
        assertNull(home.currentVideo);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, home.slidingPanel.getPanelState());
    }
}
