package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import com.rennolix.mp4mp3.videodownloader.FocusAwareSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A seek in progress on a FocusAwareSeekBar is told to stop when the window enters touch mode;
 * leaving touch mode, or entering it with no seek in progress, tells nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class SeekBarTouchModeListenerTest {

    @Test
    public void enteringTouchModeEndsTheSeekInProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FocusAwareSeekBar bar = new FocusAwareSeekBar(activity);
        List<String> calls = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { calls.add("progress"); }
            @Override public void onStartTrackingTouch(SeekBar s) { calls.add("start"); }
            @Override public void onStopTrackingTouch(SeekBar s) { calls.add("stop"); }
        });
        SeekBarTouchModeListener listener = new SeekBarTouchModeListener(bar);

        bar.seekListener.onStartTrackingTouch(bar);
        listener.onTouchModeChanged(false);
        listener.onTouchModeChanged(true);
        listener.onTouchModeChanged(true);

        assertEquals(List.of("start", "stop"), calls);
    }
}
