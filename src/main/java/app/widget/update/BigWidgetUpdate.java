package app.widget.update;

import android.content.Context;
import android.widget.RemoteViews;

import app.core.PreferenceStore;
import app.image.GlideRequest;
import app.image.ImageRequestManager;
import app.util4.ImageRequestBuilder;

import callback.ImageCallback;

import code.neon.app.musicplayer.appwidgets.AppWidgetBig;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

/**
 * Runnable that loads the current song's artwork into the big widget's views for all given widget
 * ids.
 */
public final class BigWidgetUpdate implements Runnable {

    // parameters
    public final AppWidgetBig widget;

    public final Context context;
    public final Song song;
    public final int appWidgetId;
    public final RemoteViews views;
    public final int[] appWidgetIds;
    public final MusicService service;

    public BigWidgetUpdate(AppWidgetBig appWidgetBig, MusicService musicService, Context context, Song song, int appWidgetId, RemoteViews views, int[] appWidgetIds) {
        this.widget = appWidgetBig;
        this.service = musicService;
        this.context = context;
        this.song = song;
        this.appWidgetId = appWidgetId;
        this.views = views;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public final void run() {
        // A target left from an earlier run is handed to the request manager before a new one
        // replaces it.
        if (widget.target != null) {
            com.bumptech.glide.a_2.b(service).c(service).k(widget.target);
        }
        ImageRequestBuilder request = (GlideRequest) ((ImageRequestManager) com.bumptech.glide.a_2.e(context)).newRequest()
                .load(PreferenceStore.getSongArtwork(song));
        WidgetBigTarget target = new WidgetBigTarget(appWidgetId, views, widget, context, appWidgetIds);
        request.into(target, null, request, ImageCallback.EXECUTOR);
        // Stored only after into() so that the next run finds this target here.
        widget.target = target;
    }
}
