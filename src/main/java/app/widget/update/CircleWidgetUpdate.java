/*
 * Runnable that loads the current song's artwork for the circle widget with Glide, crops it to a
 * circle and delivers it to a CircleWidgetTarget. It first clears the widget's previous target,
 * then builds and starts the request. It stores the new target on the widget so the next run can
 * cancel it.
 */
package app.widget.update;

import android.widget.RemoteViews;

import app.core.PreferenceStore;
import app.palette.BitmapPaletteWrapper;

import artwork.ArtworkUtil;

import code.neon.app.musicplayer.appwidgets.AppWidgetCircle;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.rennolix.mp4mp3.videodownloader.R;

public final class CircleWidgetUpdate implements Runnable {

    // parameters
    public final AppWidgetCircle widget;

    public final Song song;
    public final RemoteViews views;
    public final int appWidgetId;
    public final int[] appWidgetIds;
    public final MusicService service;
    public final int widgetSize;

    public CircleWidgetUpdate(AppWidgetCircle appWidgetCircle, MusicService musicService, Song song, RemoteViews views, int appWidgetId, int widgetSize, int[] appWidgetIds) {
        this.widget = appWidgetCircle;
        this.service = musicService;
        this.song = song;
        this.views = views;
        this.appWidgetId = appWidgetId;
        this.widgetSize = widgetSize;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public final void run() {
        // Cancels a load still in flight, so art for an earlier song cannot replace this one.
        if (widget.target != null) {
            Glide.with(service).clear(widget.target);
        }
        // Default artwork stands in while loading and on failure; the song-key signature keeps
        // cached art from being reused for a song with another key.
        RequestBuilder<BitmapPaletteWrapper> request = Glide.with(service)
                .as(BitmapPaletteWrapper.class).diskCacheStrategy(ArtworkUtil.CachePolicy.FOR_MEDIA)
                .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
        RequestBuilder<BitmapPaletteWrapper> songRequest = request.signature(PreferenceStore.createSongKey(song))
                .load(PreferenceStore.getSongArtwork(song));
        // Glide builds the circle options once and keeps them for reuse, locked against change.
        RequestOptions circleOptions = RequestOptions.circleCropTransform();
        // apply merges the circle crop into the options already set, so the placeholder, error
        // image and caching still hold; unlike the other widgets, no centerCrop is used.
        RequestBuilder<BitmapPaletteWrapper> builder = songRequest.apply(circleOptions);
        // widgetSize goes to the target alongside the fixed square imageSize used for the load.
        CircleWidgetTarget target = new CircleWidgetTarget(service, views, appWidgetId, widgetSize, widget, appWidgetIds, AppWidgetCircle.imageSize, AppWidgetCircle.imageSize);
        builder.into(target);
        widget.target = target;
    }
}
