package code.neon.app.musicplayer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import strings.StringDecoder;

/**
 * The headset button: one, two or three quick presses start the music service with the action
 * for that count, and the wake lock goes once no press waits.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonIntentReceiverTest {

    static Intent press() {
        long now = SystemClock.uptimeMillis();
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK, 0));
    }

    static String started(Application app) {
        Intent intent = shadowOf(app).getNextStartedService();
        if (intent == null) {
            return null;
        }
        assertEquals(new ComponentName(app, MusicService.class), intent.getComponent());
        return intent.getAction();
    }

    @Test
    public void pressesCountedInTheWindowPickTheAction() {
        Application app = RuntimeEnvironment.getApplication();
        MediaButtonIntentReceiver receiver = new MediaButtonIntentReceiver();

        receiver.onReceive(app, press());
        assertNull(started(app)); // waits to see whether a second press follows
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(StringDecoder.decode(-243337145027700L, StringDecoder.keys), started(app));
        assertNull(MediaButtonIntentReceiver.wakeLock);

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        receiver.onReceive(app, press());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        receiver.onReceive(app, press());
        ShadowLooper.idleMainLooper(450, TimeUnit.MILLISECONDS);
        assertEquals(StringDecoder.decode(-243543303457908L, StringDecoder.keys), started(app));

        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        receiver.onReceive(app, press());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        receiver.onReceive(app, press());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        receiver.onReceive(app, press());
        ShadowLooper.idleMainLooper();
        assertEquals(StringDecoder.decode(-243719397117044L, StringDecoder.keys), started(app));
        assertNull(started(app));
    }

    @Test
    public void otherKeysAndIntentsAreLeftAlone() {
        Application app = RuntimeEnvironment.getApplication();
        long now = SystemClock.uptimeMillis();
        Intent next = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP, 0));
        assertFalse(MediaButtonIntentReceiver.handleIntent(app, next));
        assertFalse(MediaButtonIntentReceiver.handleIntent(app, new Intent(Intent.ACTION_VIEW)));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(started(app));
    }
}
