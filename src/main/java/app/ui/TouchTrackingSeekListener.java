/*
 * Forwards seek bar events to a delegate, records whether a seek is in progress, and supplies a
 * start event for user changes made outside touch mode.
 */
package app.ui;

import android.widget.SeekBar;

public final class TouchTrackingSeekListener implements SeekBar.OnSeekBarChangeListener {
    public boolean tracking;
    public final SeekBar.OnSeekBarChangeListener delegate;

    public TouchTrackingSeekListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        this.delegate = onSeekBarChangeListener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // User changes made outside touch mode arrive without a start callback, so the first such
        // change opens a session; the tracking check stops a second one from opening.
        if (!seekBar.isInTouchMode() && !this.tracking && z) {
            this.tracking = true;
            onStartTrackingTouch(seekBar);
        }
        this.delegate.onProgressChanged(seekBar, i, z);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.tracking = true;
        this.delegate.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.tracking = false;
        this.delegate.onStopTrackingTouch(seekBar);
    }
}
