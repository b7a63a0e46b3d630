package app.widget.update;

import android.widget.RemoteViews;

import app.core.PreferenceStore;
import app.image.GlideRequest;
import app.image.ImageRequestManager;
import app.util4.ImageRequestBuilder;

import appwidget.AppWidgetBase;

import artwork.ArtworkBitmap;

import cache.CacheStrategy;

import callback.ImageCallback;

import code.neon.app.musicplayer.appwidgets.AppWidgetCard;
import code.neon.app.musicplayer.appwidgets.AppWidgetMD3;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import com.rennolix.mp4mp3.videodownloader.R;

/**
 * Loads song artwork into a card-style widget. widgetKind 0 means an AppWidgetCard; any other
 * value means an AppWidgetMD3.
 */
public final class CardWidgetUpdate implements Runnable {

    // parameters
    public final AppWidgetBase widget;

    public final Song song;
    public final RemoteViews views;
    public final int appWidgetId;
    public final int[] appWidgetIds;
    public final MusicService service;
    public final int widgetKind;

    public CardWidgetUpdate(AppWidgetBase appWidgetBase, MusicService musicService, Song song, RemoteViews views, int appWidgetId, int[] appWidgetIds, int widgetKind) {
        this.widgetKind = widgetKind;
        this.widget = appWidgetBase;
        this.service = musicService;
        this.song = song;
        this.views = views;
        this.appWidgetId = appWidgetId;
        this.appWidgetIds = appWidgetIds;
    }

    @Override
    public final void run() {
        switch (widgetKind) {

            case 0:
                // The cast throws ClassCastException if widget does not match widgetKind.
                AppWidgetCard appWidgetCard = (AppWidgetCard) widget;
                CardWidgetTarget cardWidgetTarget = appWidgetCard.target;
                // Any target left from an earlier run is handed to the request manager before
                // being replaced below.
                if (cardWidgetTarget != null) {
                    com.bumptech.glide.a_2.b(service).c(service).k(appWidgetCard.target);
                }
                // Error and placeholder both use default_audio_art, so a song with missing or
                // unloadable artwork still shows an image.
                GlideRequest cardRequest = ((ImageRequestManager) com.bumptech.glide.a_2.b(service).c(service))
                        .asType(ArtworkBitmap.class).cacheStrategy(CacheStrategy.ARTWORK)
                        .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                        .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
                // The song key is used as the signature, which makes it part of the cache key.
                // Cached artwork is therefore tied to this song and not only to the load source.
                ImageRequestBuilder cardBuilder = ((GlideRequest) cardRequest.signature(PreferenceStore.createSongKey(song))
                        .load(PreferenceStore.getSongArtwork(song))).centerCrop();
                // The size is square (imageSize by imageSize). The trailing 0 here, against 1 in
                // the MD3 branch, is the only difference given to the shared CardWidgetTarget.
                CardWidgetTarget target = new CardWidgetTarget(service, views, appWidgetId, appWidgetCard, appWidgetIds, AppWidgetCard.imageSize, AppWidgetCard.imageSize, 0);
                cardBuilder.into(target, null, cardBuilder, ImageCallback.EXECUTOR);
                appWidgetCard.target = target;
                break;

            default:
                AppWidgetMD3 appWidgetMD3 = (AppWidgetMD3) widget;
                CardWidgetTarget target1 = appWidgetMD3.target;
                if (target1 != null) {
                    com.bumptech.glide.a_2.b(service).c(service).k(appWidgetMD3.target);
                }
                GlideRequest request = ((ImageRequestManager) com.bumptech.glide.a_2.b(service).c(service))
                        .asType(ArtworkBitmap.class).cacheStrategy(CacheStrategy.ARTWORK)
                        .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                        .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
                ImageRequestBuilder builder = ((GlideRequest) request.signature(PreferenceStore.createSongKey(song))
                        .load(PreferenceStore.getSongArtwork(song))).centerCrop();

                CardWidgetTarget cardWidgetTarget2 = new CardWidgetTarget(service, views, appWidgetId, appWidgetMD3, appWidgetIds, AppWidgetMD3.imageSize, AppWidgetMD3.imageSize, 1);
                builder.into(cardWidgetTarget2, null, builder, ImageCallback.EXECUTOR);
                appWidgetMD3.target = cardWidgetTarget2;
                break;
        }
    }
}
