package app.musicplayer.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;

import app.backup.PlaybackController;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The player's next and previous buttons: a tap moves through the queue of the running service,
 * and a drag or a missing service does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekTouchListenerTest {

    private static Song song(long id) {
        return new Song(id, "Song " + id, id, 2020, 1000, "/music/" + id + ".mp3", 0, 0, "", 0, "", "", "", "");
    }

    private static void tap(SeekTouchListener listener, float upX) {
        listener.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        listener.onTouch(null, MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, upX, 10, 0));
    }

    @Test
    public void aTapSkipsThroughTheQueueAndADragDoesNot() {
        ServiceController<MusicService> controller = Robolectric.buildService(MusicService.class).create();
        MusicService service = controller.get();
        for (long id = 1; id <= 3; id++) {
            PlaybackController.enqueue(song(id));
        }
        assertEquals(Arrays.asList(song(1), song(2), song(3)), service.playingQueue);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SeekTouchListener next = new SeekTouchListener(activity, true);
        SeekTouchListener previous = new SeekTouchListener(activity, false);

        tap(next, 10);
        tap(next, 10);
        assertEquals(2, service.position);
        tap(next, 10);
        assertEquals(2, service.position);

        tap(previous, 10 + next.getTouchSlop() + 1);
        assertEquals(2, service.position);
        tap(previous, 10);
        assertEquals(1, service.position);

        controller.destroy();
        assertNull(PlaybackController.musicService);
        tap(next, 10);
        assertEquals(1, service.position);
    }
}
