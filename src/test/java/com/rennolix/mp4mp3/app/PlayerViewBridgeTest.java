package com.rennolix.mp4mp3.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.ui3.ProgressCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The web player: the page reports its state through the view's JavaScript interface, off the main
 * thread; the view's progress callback hears position, duration and pause on the main thread, and
 * its refresh listener hears each change of the playing state once. The page's ready call marks the
 * view ready.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerViewBridgeTest {

    @Test
    public void thePagesStateCallsReachTheViewsCallbacksOnTheMainThread() throws Exception {
        // Built as DetailPlayerView builds it.
        PlayerView view = new PlayerView(RuntimeEnvironment.getApplication());
        view.setUpWebView();
        List<String> heard = new ArrayList<>();
        int[] refreshes = {0};
        view.addListener(new ProgressCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onRange(long position, long duration, boolean paused) {
                heard.add(position + "/" + duration + (paused ? " paused" : " playing"));
            }

            @Override
            public void onRate(long position, long duration, float rate) {
                heard.add("rate " + rate);
            }
        });
        view.setRenderer(() -> refreshes[0]++);

        Thread page = new Thread(() -> {
            view.bridge.onPlayerReady();
            view.bridge.onPlayerStateChanged(1, 5000L, 60000L, 1.5f);
        });
        page.start();
        page.join();
        assertTrue(heard.isEmpty());
        ShadowLooper.idleMainLooper();
        view.bridge.onCurrentTimeChanged(6000L, 60000L, 1.5f);

        assertEquals(List.of("rate 1.5", "5000/60000 playing", "rate 1.5", "6000/60000 playing"), heard);
        assertEquals(1, refreshes[0]);
        assertTrue(view.ready);
        assertTrue(view.isPlaying());
        assertEquals(6000L, view.getPosition());
        assertEquals(60000L, view.getDuration());

        view.bridge.onPlayerStateChanged(2, 7000L, 60000L, 1f);
        assertEquals("7000/60000 paused", heard.get(heard.size() - 1));
        assertEquals(2, refreshes[0]);
        assertFalse(view.isPlaying());
    }
}
