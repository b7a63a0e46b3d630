/*
 * Ends a seek that TouchTrackingSeekListener opened from non-touch input once the window switches
 * back into touch mode.
 */
package app.ui;

import android.view.ViewTreeObserver;

import com.rennolix.mp4mp3.videodownloader.FocusAwareSeekBar;

public final class SeekBarTouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {
    public final FocusAwareSeekBar seekBar;

    public SeekBarTouchModeListener(FocusAwareSeekBar focusAwareSeekBar) {
        this.seekBar = focusAwareSeekBar;
    }

    @Override
    public final void onTouchModeChanged(boolean z) {
        int state = FocusAwareSeekBar.touchState;
        // Only the switch into touch mode matters. Stopping only an open session keeps the
        // delegate from getting a stop without a matching start.
        if (z) {
            FocusAwareSeekBar focusAwareSeekBar = this.seekBar;
            TouchTrackingSeekListener touchTrackingSeekListener = focusAwareSeekBar.seekListener;
            if (touchTrackingSeekListener != null && touchTrackingSeekListener.tracking) {
                touchTrackingSeekListener.onStopTrackingTouch(focusAwareSeekBar);
            }
        }
    }
}
