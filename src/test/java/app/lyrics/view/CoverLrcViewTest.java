package app.lyrics.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import code.neon.app.musicplayer.lyrics.CoverLrcView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** Lyrics handed to the cover view scroll once to the current line, unless auto-scroll is off. */
@RunWith(RobolectricTestRunner.class)
public class CoverLrcViewTest {

    private static CoverLrcView laidOutView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CoverLrcView view = new CoverLrcView(activity);
        activity.setContentView(view, new ViewGroup.LayoutParams(400, 600));
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    private static ArrayList<LrcLine> lines() {
        return new ArrayList<>(Arrays.asList(new LrcLine(0, "one"), new LrcLine(1000, "two"), new LrcLine(2000, "three")));
    }

    @Test
    public void loadedLinesScrollOnceToTheCurrentLine() {
        CoverLrcView view = laidOutView();
        view.currentLine = 2;
        CoverLrcView.onLrcLoaded(view, lines());
        assertTrue(view.autoScrollPending);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.animationDuration + 50));
        assertFalse(view.autoScrollPending);
        assertEquals(view.getOffset(2), view.offset, 0.01f);
        assertTrue(view.getOffset(2) > view.getOffset(0));

        view.offset = 0;
        new CoverLrcUpdater(view, 0).run();
        assertEquals(0f, view.offset, 0f);
    }

    @Test
    public void autoScrollSwitchedOffLeavesTheLinesWhereTheyAre() {
        CoverLrcView view = laidOutView();
        new CoverLrcUpdater(view, 1).run();
        view.currentLine = 2;
        CoverLrcView.onLrcLoaded(view, lines());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(view.animationDuration + 50));
        assertFalse(view.autoScrollPending);
        assertEquals(0f, view.offset, 0f);
    }

    @Test
    public void noLyricsIsNotLoaded() {
        CoverLrcView view = laidOutView();
        CoverLrcView.onLrcLoaded(view, null);
        assertFalse(view.isLoaded());
        new CoverLrcUpdater(view, 0).run();
        assertEquals(0f, view.offset, 0f);
    }
}
