/*
 * Runnable that loads the current song's artwork as a plain bitmap with Glide and delivers it to a
 * new WidgetBigTarget for the given widget ids. Before loading, it clears the widget's previous
 * target. Afterwards it stores the new target on the widget so the next run can cancel it.
 */
package app.widget.update;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import app.core.PreferenceStore;
import code.neon.app.musicplayer.appwidgets.AppWidgetBig;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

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
        // Clearing the old target cancels a load still in flight, so art for an earlier song
        // cannot arrive after this one.
        if (widget.target != null) {
            Glide.with(service).clear(widget.target);
        }
        RequestBuilder<Bitmap> request = Glide.with(context).asBitmap()
                .load(PreferenceStore.getSongArtwork(song));
        WidgetBigTarget target = new WidgetBigTarget(appWidgetId, views, widget, context, appWidgetIds);
        request.into(target);
        // Set after into(), so the field names the target of the newest request.
        widget.target = target;
    }
}
