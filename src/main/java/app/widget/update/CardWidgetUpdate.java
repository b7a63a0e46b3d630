/*
 * Runnable that loads the current song's artwork for a card-style widget with Glide and hands it
 * to a CardWidgetTarget. widgetKind 0 treats the widget as an AppWidgetCard and any other value as
 * an AppWidgetMD3, so the widget passed in must be of the matching class or the cast fails. Both
 * branches clear that widget's previous target, build the same request and store the new target
 * back on the widget.
 */
package app.widget.update;

import android.widget.RemoteViews;

import app.core.PreferenceStore;
import app.palette.BitmapPaletteWrapper;

import appwidget.AppWidgetBase;

import artwork.ArtworkUtil;

import code.neon.app.musicplayer.appwidgets.AppWidgetCard;
import code.neon.app.musicplayer.appwidgets.AppWidgetMD3;
import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rennolix.mp4mp3.videodownloader.R;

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
                AppWidgetCard appWidgetCard = (AppWidgetCard) widget;
                CardWidgetTarget cardWidgetTarget = appWidgetCard.target;
                if (cardWidgetTarget != null) {
                    // Cancels an earlier load still in flight, so art for a previous song cannot
                    // overwrite this one.
                    Glide.with(service).clear(appWidgetCard.target);
                }
                // The default artwork serves both while loading and when the load fails; results
                // are decoded as BitmapPaletteWrapper and disk-cached with the FOR_MEDIA policy.
                RequestBuilder<BitmapPaletteWrapper> cardRequest = Glide.with(service)
                        .as(BitmapPaletteWrapper.class).diskCacheStrategy(ArtworkUtil.CachePolicy.FOR_MEDIA)
                        .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                        .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
                // The song key becomes part of Glide's cache key, so art cached under one key is
                // not reused for a song with another key.
                RequestBuilder<BitmapPaletteWrapper> cardBuilder = cardRequest.signature(PreferenceStore.createSongKey(song))
                        .load(PreferenceStore.getSongArtwork(song)).centerCrop();
                // The target is square at AppWidgetCard.imageSize; the last argument is 0 here and
                // 1 in the other branch.
                CardWidgetTarget target = new CardWidgetTarget(service, views, appWidgetId, appWidgetCard, appWidgetIds, AppWidgetCard.imageSize, AppWidgetCard.imageSize, 0);
                cardBuilder.into(target);
                appWidgetCard.target = target;
                break;

            default:
                AppWidgetMD3 appWidgetMD3 = (AppWidgetMD3) widget;
                CardWidgetTarget target1 = appWidgetMD3.target;
                if (target1 != null) {
                    Glide.with(service).clear(appWidgetMD3.target);
                }
                RequestBuilder<BitmapPaletteWrapper> request = Glide.with(service)
                        .as(BitmapPaletteWrapper.class).diskCacheStrategy(ArtworkUtil.CachePolicy.FOR_MEDIA)
                        .error(PreferenceStore.getAppDrawable(R.drawable.default_audio_art))
                        .placeholder(PreferenceStore.getAppDrawable(R.drawable.default_audio_art));
                RequestBuilder<BitmapPaletteWrapper> builder = request.signature(PreferenceStore.createSongKey(song))
                        .load(PreferenceStore.getSongArtwork(song)).centerCrop();

                // Same request as the card branch; only the widget class, its imageSize and the
                // final argument 1 differ.
                CardWidgetTarget cardWidgetTarget2 = new CardWidgetTarget(service, views, appWidgetId, appWidgetMD3, appWidgetIds, AppWidgetMD3.imageSize, AppWidgetMD3.imageSize, 1);
                builder.into(cardWidgetTarget2);
                appWidgetMD3.target = cardWidgetTarget2;
                break;
        }
    }
}
