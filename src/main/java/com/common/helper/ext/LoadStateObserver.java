package com.common.helper.ext;

import android.view.View;

import androidx.lifecycle.Observer;

import app.media2.ExtractionState;
import app.media2.LoadState;

/**
 * Shows a media screen's load states: kind 24 (the load) on its progress view, as loading, failed
 * with its retry, or hidden; kind 25 (the empty area) as the models view's mode.
 */
public final class LoadStateObserver implements Observer<Object> {
    public final AllViewsFragment fragment;
    public final int kind;

    public LoadStateObserver(AllViewsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        LoadState state = (LoadState) value;
        if (kind == 25) {
            AllModelsView modelsView = fragment.modelsView;
            if (modelsView != null) {
                modelsView.mode = ExtractionState.valueOf(state.name());
            }
            return;
        }
        ProgressView progressView = fragment.progressView;
        if (progressView == null) {
            return;
        }
        if (state == LoadState.LOADING) {
            progressView.showLoading();
        } else if (state == LoadState.FAILED) {
            progressView.showError();
        } else {
            // Hidden as onViewCreated hides it: GONE, and its pending timeout dropped.
            progressView.setVisibility(View.GONE);
            progressView.state = 1;
            progressView.handler.removeCallbacks(progressView.timeoutTask);
        }
    }
}
