/*
 * Runnable that loads the current song's artwork for the classic or small widget with Glide and
 * hands it to a WidgetBitmapTarget, together with the shuffle flag and a context. widgetKind 0
 * casts the widget to AppWidgetClassic and any other value to AppWidgetSmall, so the widget must
 * match or the cast fails. Each branch clears the widget's previous target, builds the request and
 * stores the new target on the widget.
 */
package app.widget.update;

import android.content.Context;
import android.widget.RemoteViews;

import app.core.PreferenceStore;
import app.palette.BitmapPaletteWrapper;

import appwidget.AppWidgetBase;

import artwork.ArtworkUtil;

import code.neon.app.musicplayer.appwidgets.AppWidgetClassic;
import code.neon.app.musicplayer.appwidgets.AppWidgetSmall;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rennolix.mp4mp3.videodownloader.R;

public final class ClassicWidgetUpdate implements Runnable {

    // parameters
    public final AppWidgetBase widget;

    public final Song song;
    public final boolean shuffle;
    public final RemoteViews views;
    public final Context context;
    public final int[] appWidgetIds;
    public final MusicService service;
    public final int widgetKind;

    public ClassicWidgetUpdate(AppWidgetBase appWidgetBase, MusicService musicService, Song song, boolean shuffle, RemoteViews views, Context context, int[] appWidgetIds, int widgetKind) {
        this.widgetKind = widgetKind;
        this.widget = appWidgetBase;
        this.service = musicService;
        this.song = song;
        this.shuffle = shuffle;
        this.views = views;
        this.context = context;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public final void run() {
        switch (widgetKind) {
            case 0:
                AppWidgetClassic appWidgetClassic = (AppWidgetClassic) widget;
                // Cancels an earlier load still in flight, so art for a previous song cannot land
                // after this one.
                if (appWidgetClassic.target != null) {
                    Glide.with(service).clear(appWidgetClassic.target);
                }
                RequestBuilder<BitmapPaletteWrapper> requestBuilder = Glide.with(service)
                        .as(BitmapPaletteWrapper.class).diskCacheStrategy(ArtworkUtil.CachePolicy.FOR_MEDIA);
                // Building in two steps gives the same request as the small branch: default art
                // while loading and on failure, with FOR_MEDIA disk caching.
                requestBuilder = requestBuilder.error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                        .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
                // The song key is added to Glide's cache key, and the image is center-cropped to
                // fill the square target.
                RequestBuilder<BitmapPaletteWrapper> classicBuilder = requestBuilder.signature(PreferenceStore.createSongKey(song))
                        .load(PreferenceStore.getSongArtwork(song)).centerCrop();
                // The target is square at AppWidgetClassic.imageSize; the final argument is 0 here
                // and 1 in the small branch.
                WidgetBitmapTarget target = new WidgetBitmapTarget(service, shuffle, views, appWidgetClassic, context, appWidgetIds, AppWidgetClassic.imageSize, AppWidgetClassic.imageSize, 0);
                classicBuilder.into(target);
                appWidgetClassic.target = target;
                break;

            default:
                AppWidgetSmall appWidgetSmall = (AppWidgetSmall) widget;
                if (appWidgetSmall.target != null) {
                    Glide.with(service).clear(appWidgetSmall.target);
                }
                RequestBuilder<BitmapPaletteWrapper> requestBuilder2 = Glide.with(service)
                        .as(BitmapPaletteWrapper.class).diskCacheStrategy(ArtworkUtil.CachePolicy.FOR_MEDIA)
                        .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                        .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
                RequestBuilder<BitmapPaletteWrapper> smallBuilder = requestBuilder2.signature(PreferenceStore.createSongKey(song))
                        .load(PreferenceStore.getSongArtwork(song)).centerCrop();
                // Same as the classic branch apart from the widget class, AppWidgetSmall.imageSize
                // and the final argument 1.
                WidgetBitmapTarget target2 = new WidgetBitmapTarget(service, shuffle, views, appWidgetSmall, context, appWidgetIds, AppWidgetSmall.imageSize, AppWidgetSmall.imageSize, 1);
                smallBuilder.into(target2);
                appWidgetSmall.target = target2;
                break;
        }
    }
}
