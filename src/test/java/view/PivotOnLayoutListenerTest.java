package view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import es.claucookie.miniequalizerlibrary.EqualizerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The equalizer's bars scale from their bottom edge: once a bar has a height, its layout listener
 * moves its pivot there.
 */
@RunWith(RobolectricTestRunner.class)
public class PivotOnLayoutListenerTest {

    @Test
    public void barsPivotOnTheirBottomOnceLaidOut() {
        EqualizerView equalizer = new EqualizerView(RuntimeEnvironment.getApplication());
        View[] bars = {equalizer.c, equalizer.e, equalizer.j};
        for (View bar : bars) {
            bar.getViewTreeObserver().dispatchOnGlobalLayout(); // no height yet: nothing moves
            assertEquals(0f, bar.getPivotY(), 0f);
        }
        equalizer.measure(View.MeasureSpec.makeMeasureSpec(30, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        equalizer.layout(0, 0, 30, 40);
        for (View bar : bars) {
            bar.getViewTreeObserver().dispatchOnGlobalLayout();
            assertEquals(40f, bar.getPivotY(), 0f);
        }
    }
}
