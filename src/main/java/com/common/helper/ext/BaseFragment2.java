/*
 * Fragment base that creates its ObserverGroup presenter lazily through the subclass's
 * createPresenter and passes each fragment lifecycle step on to it as a Lifecycle event. A view
 * cache is emptied when the view goes away.
 */
package com.common.helper.ext;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import java.util.LinkedHashMap;

import app.jsbridge.ObserverGroup;

/**
 * Ties a lazily created presenter to the lifecycle: started in onViewCreated, stopped in
 * onDestroyView and its observers cleared in onDestroy; the presenter's own lifecycle follows.
 */
public abstract class BaseFragment2 extends Fragment {
    public ObserverGroup presenter;
    public final LinkedHashMap viewCache;

    public BaseFragment2() {
        this.viewCache = new LinkedHashMap();
    }

    public abstract ObserverGroup createPresenter();

    /**
     * createPresenter is called only while the field is null, so later calls reuse the first
     * presenter.
     */
    public ObserverGroup getOrCreatePresenter() {
        if (this.presenter == null) {
            this.presenter = this.createPresenter();
        }
        return this.presenter;
    }

    public void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getOrCreatePresenter().moveLifecycle(Lifecycle.Event.ON_START);
        getOrCreatePresenter().onStart();
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the base class destroys the view, and the cache is
        // cleared afterwards.
        getOrCreatePresenter().onStop();
        getOrCreatePresenter().moveLifecycle(Lifecycle.Event.ON_STOP);
        super.onDestroyView();
        clearCache();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOrCreatePresenter().moveLifecycle(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onDestroy() {
        getOrCreatePresenter().clearObservers();
        getOrCreatePresenter().moveLifecycle(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // The presenter's state is set to 2 before the pause event is passed on and before the
        // base class pauses.
        getOrCreatePresenter().state = 2;
        getOrCreatePresenter().moveLifecycle(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The resume event and activation happen only after the base class has resumed.
        getOrCreatePresenter().moveLifecycle(Lifecycle.Event.ON_RESUME);
        getOrCreatePresenter().activate();
    }
}
