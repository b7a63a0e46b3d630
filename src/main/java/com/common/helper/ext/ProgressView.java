/*
 * Switches a FrameLayout between a loading child (layout7, with a CircularProgress spinner) and an
 * error child (layout6), inflating each child on first use. The state field tracks which child is
 * shown: 1 at first, 2 while loading, 3 on error. showLoading posts timeoutTask on a main-looper
 * handler for 30 seconds, and both showError and detaching from the window cancel it.
 */
package com.common.helper.ext;

import app.parcel.ClickDispatcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.dispatch2.DelayedTask;

import com.rennolix.mp4mp3.videodownloader.R;

import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmOverloads;

public final class ProgressView extends FrameLayout {
    public static final int STATE_NONE = 0;
    public final Handler handler;
    public View loadingView;
    public View errorView;
    public int state = 1;
    public ClickDispatcher retryListener;

    /**
     * Posted each time the view enters the loading state, and removed by showError and
     * onDetachedFromWindow.
     */
    public final DelayedTask timeoutTask = new DelayedTask(this, 27);
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(30);

    @JvmOverloads
    public ProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        new LinkedHashMap();
        // The handler uses the main looper, so the timeout runs on the UI thread that owns these
        // views.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void showError() {
        if (this.state == 3) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (this.errorView == null) {
            // Inflated with attachToRoot false and then added, so it is created only on the first
            // error. The click listener is set on this child.
            this.errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout6, (ViewGroup) this, false);
            addView(this.errorView);
            View view = this.errorView;
            if (view != null) {
                view.setOnClickListener(new ClickDispatcher(this, 17));
            }
        }
        View view2 = this.errorView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = this.loadingView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        this.state = 3;
        this.handler.removeCallbacks(this.timeoutTask);
    }

    public final void showLoading() {
        // Returning while already loading stops repeated calls from posting extra timeouts.
        if (this.state == 2) {
            return;
        }
        setVisibility(View.VISIBLE);
        if (this.loadingView == null) {
            this.loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout7, (ViewGroup) this, false);
            addView(this.loadingView);
        }
        View view = this.loadingView;
        // The spinner is looked up by id and may be absent, hence the null check.
        CircularProgress circularProgress = view != null ? (CircularProgress) view.findViewById(R.id.ar4) : null;
        if (circularProgress != null) {
            circularProgress.setSpinning(true);
        }
        View view2 = this.loadingView;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        View view3 = this.errorView;
        if (view3 != null) {
            view3.setVisibility(View.GONE);
        }
        this.state = 2;
        this.handler.postDelayed(this.timeoutTask, TIMEOUT_MILLIS);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelled before the view detaches, so the timeout cannot fire against a view that has
        // left the window.
        this.handler.removeCallbacks(this.timeoutTask);
        super.onDetachedFromWindow();
    }
}
