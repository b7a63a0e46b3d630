package com.common.helper.ext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import app.extractor.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The media-group fragment's bus watch: from onCreate on, event 1127 reaches its presenter on the
 * main thread through the bus's dispatcher, until onDestroy lets the stream go.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleFragmentBusTest {

    @Test
    public void busEventReachesTheFragmentOnTheMainThreadUntilItIsDestroyed() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        SingleFragment fragment = new SingleFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "single").commitNow();
        assertNotNull(fragment.subscription);

        // The presenter reads the fragment's URL source on the event: cleared, it shows the event's arrival.
        fragment.urlSource = null;
        Thread poster = new Thread(() -> EventBus.instance.post(1127));
        poster.start();
        poster.join();
        assertNull(fragment.urlSource);
        ShadowLooper.idleMainLooper();
        assertNotNull(fragment.urlSource);
        assertFalse(fragment.subscription.isUnsubscribed());

        controller.destroy();
        assertTrue(fragment.subscription.isUnsubscribed());
        fragment.urlSource = null;
        EventBus.instance.post(1127);
        ShadowLooper.idleMainLooper();
        assertNull(fragment.urlSource);
    }
}
