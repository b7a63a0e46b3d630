package app.widget.update;

import android.widget.RemoteViews;

import app.core.PreferenceStore;
import app.image.GlideRequest;
import app.image.ImageRequestManager;
import app.util4.ImageRequestBuilder;

import artwork.ArtworkBitmap;

import cache.CacheStrategy;

import callback.ImageCallback;

import code.neon.app.musicplayer.appwidgets.AppWidgetCircle;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import com.rennolix.mp4mp3.videodownloader.R;

import options.ImageOptions;

import transform.CircleTransformation;
import transform.ScaleStrategy;

/**
 * Loads song artwork, cropped to a circle, into the circle widget.
 */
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
        // A target from an earlier run is handed to the request manager before being replaced.
        if (widget.target != null) {
            com.bumptech.glide.a_2.b(service).c(service).k(widget.target);
        }
        GlideRequest request = ((ImageRequestManager) com.bumptech.glide.a_2.b(service).c(service))
                .asType(ArtworkBitmap.class).cacheStrategy(CacheStrategy.ARTWORK)
                .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
        GlideRequest songRequest = (GlideRequest) request.signature(PreferenceStore.createSongKey(song))
                .load(PreferenceStore.getSongArtwork(song));
        // The circle options are built once and kept in a static field for reuse. autoClone keeps
        // any later change from altering that shared instance.
        ImageOptions circleOptions = ImageOptions.circleOptions;
        if (circleOptions == null) {
            circleOptions = (ImageOptions) ((ImageOptions) new ImageOptions().transform(ScaleStrategy.FOR_CIRCLE, new CircleTransformation())).autoClone();
            ImageOptions.circleOptions = circleOptions;
        }
        ImageRequestBuilder builder = songRequest.apply(circleOptions);
        // widgetSize is passed to the target in addition to the square imageSize bounds.
        CircleWidgetTarget target = new CircleWidgetTarget(service, views, appWidgetId, widgetSize, widget, appWidgetIds, AppWidgetCircle.imageSize, AppWidgetCircle.imageSize);
        builder.into(target, null, builder, ImageCallback.EXECUTOR);
        // Stored after into() so that the next run finds this target.
        widget.target = target;
    }
}
