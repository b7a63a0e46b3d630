/*
 * Shows a list of videos in a RecyclerView with an empty-state text and a loader, and ties loading
 * to window attachment. Each attach builds a new presenter through createCallbacks and asks it to
 * refresh, and detaching notifies that same presenter instance. The presenter reaches this view
 * through a VideosViewRef and uses the app-wide preference store.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import app.wrap.PreferenceHolder;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui3.AppContainer;
import app.ui3.ListCallback2;
import app.ui3.PreferenceStore;
import app.ui3.VideoListLoader;
import app.ui3.AppServices;
import app.ui3.VideoPlayerPresenter;
import app.ui3.VideosViewRef;

import com.rennolix.mp4mp3.videodownloader.R;

import app.ui3.ServiceHolder;

import strings.StringDecoder;

public final class VideosView extends FrameLayout {
    public final View rootView;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    /** The layout shows a failed load in its empty view, so this is the same view. */
    public final TextView errorView;
    public final View loaderView;
    public final VideoListLoader adapter;
    public final VideosViewRef viewsRef;
    private ListCallback2 attachedCallbacks;

    public VideosView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.rootView = View.inflate(context, R.layout.view_videos, this);
        RecyclerView videosRecyclerView = (RecyclerView)this.rootView.findViewById(R.id.view_videos_recycler_view);
        // Every list shares HomeActivity's single scroll listener.
        videosRecyclerView.addOnScrollListener((RecyclerView.OnScrollListener) HomeActivity.LIST_HELPER);
        this.recyclerView = videosRecyclerView;
        this.emptyView = (TextView)this.rootView.findViewById(R.id.view_videos_empty_view);
        this.errorView = this.emptyView;
        this.loaderView = this.rootView.findViewById(R.id.view_videos_loader);
        // The adapter is created with null and set on the list right away.
        this.adapter = new VideoListLoader(null);
        this.viewsRef = new VideosViewRef(this);
        this.recyclerView.setLayoutManager(new LinearLayoutManagerIMPL(1));
        this.recyclerView.setAdapter(this.adapter);
    }

    public final ListCallback2 createCallbacks() {
        VideosView view = viewsRef.view;
        // isInEditMode is true in layout previews, so there the container and preferences are
        // skipped and an AppServices(9) is returned.
        if (view.isInEditMode()) {
            return new AppServices(9);
        }

        // A new ref is made on every call. The preference store is created in the container on
        // first use and reused after that.
        VideosViewRef ref = new VideosViewRef(view);
        AppContainer container = AppContainer.getInstance();
        container.getClass();
        PreferenceHolder serviceHolder = container.preferenceHolder;
        if ((PreferenceStore) serviceHolder.value == null) {
            Context appContext = ((AppContainer) serviceHolder.target).appContext;
            PreferenceStore.Companion.getClass();
            SharedPreferences sharedPreferences = appContext.getSharedPreferences(StringDecoder.decode(-1903037062253684L, StringDecoder.keys), 0);
            serviceHolder.value = new PreferenceStore(sharedPreferences);
        }
        PreferenceStore preferenceStore = (PreferenceStore) serviceHolder.value;
        ListCallback2 result = new VideoPlayerPresenter(ref, preferenceStore);
        return result;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new presenter is made on each attach and stored, so the detach step reaches the one
        // made here.
        ListCallback2 callback = this.createCallbacks();
        this.attachedCallbacks = callback;
        callback.onRefresh2();
    }

    @Override
    public final void onDetachedFromWindow() {
        // The detach call goes to the presenter made when attaching.
        ListCallback2 callback = this.attachedCallbacks;
        callback.onLoadStart();
        super.onDetachedFromWindow();
    }
}
