package com.rennolix.mp4mp3.videodownloader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.ui.SeekBarTouchModeListener;
import app.ui.TouchTrackingSeekListener;

/**
 * A seek bar that can be moved with keys: its listener goes through a TouchTrackingSeekListener, so
 * a key-driven seek is told as start and stop, and entering touch mode ends such a seek.
 */
public class FocusAwareSeekBar extends AppCompatSeekBar {
    /** Read by SeekBarTouchModeListener; nothing in the sources sets it. */
    public static int touchState;
    public TouchTrackingSeekListener seekListener;
    private final ViewTreeObserver.OnTouchModeChangeListener touchModeListener = new SeekBarTouchModeListener(this);

    public FocusAwareSeekBar(Context context) {
        super(context);
    }

    public FocusAwareSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        seekListener = listener == null ? null : new TouchTrackingSeekListener(listener);
        super.setOnSeekBarChangeListener(seekListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnTouchModeChangeListener(touchModeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnTouchModeChangeListener(touchModeListener);
        super.onDetachedFromWindow();
    }
}
