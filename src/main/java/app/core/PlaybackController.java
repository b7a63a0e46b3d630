package app.core;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ServiceCompat;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import app.metadata.MediaMetadata;
import app.info.PlaybackInfo;
import app.queue.PlayerState2;
import app.queue.RetryPolicy;
import app.ui3.AppContext;
import com.rennolix.player.AppDatabase;
import com.rennolix.player.PlayerService;
import com.rennolix.mp4mp3.videodownloader.R;
import components.ComponentStore;
import disposables.CompositeDisposable;
import notification.NotificationChannelHelper;
import service.ServiceComponent;
import disposables.SequentialDisposable;
import speed.PlaybackSession;
import strings.StringDecoder;

/**
 * The video player's core, made by the player service when it starts: one ExoPlayer that the
 * notification's actions, the player's buttons and the home screen drive, with the speed, pitch
 * and skip-silence settings that it keeps in preferences, the current thumbnail, the parts that
 * show the player, and the background work that the service cancels when it stops.
 */
public final class PlaybackController {
    public static final String TAG = PlaybackController.class.getSimpleName();

    public final Service service;
    public final Context context;
    public final ExoPlayer player;
    public final SharedPreferences prefs;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ComponentStore components = new ComponentStore();
    public PlayerType type = PlayerType.MAIN;
    public boolean audioMode;
    public Bitmap thumbnail;
    /** The play queue that the player follows; null until the service hands one in. */
    public PlayerState2 queue;
    /** What the player knows of the stream that plays now. */
    public PlaybackInfo currentInfo;
    /** The queue entry that plays now. */
    public RetryPolicy currentItem;
    /** The queue entry that plays after it. */
    public RetryPolicy nextItem;
    /** False once the queue controller stops the player to swap in a new queue. */
    public boolean active;
    /** The playback state last reported to the core. */
    public int state;
    public final Notifier notifier = new Notifier();
    public final Events events = new Events();
    /** The parts of the player, under the name that the screen's actions read. */
    public final ComponentStore router = components;
    /** The media session; the service lets it go (and sets this to null) when it stops. */
    public PlaybackSession session;
    /** The receiver of the notification's actions, while one is registered on the context. */
    public BroadcastReceiver receiver;
    /** The stream loading that the service last started; cleared when it stops. */
    public final SequentialDisposable connection = new SequentialDisposable();
    /** What the notification shows: the title that a launch may give. */
    public final MediaMetadata metadata = new MediaMetadata();
    /** The streams table, which the service stores a stream in to find its saved position. */
    public final StreamDao streamDao;
    /** The screen's listener that the controls' actions tell (loading, prepared), if one is set. */
    public app.player.PlaybackController uiListener;
    /** The video stream that plays, as the quality menu shows it; set when one is chosen. */
    public Object selectedStream;
    /** The stream info whose segments the segments panel lists. */
    public Object currentStream;

    /** Takes the thumbnail that AutoQueueConsumer loads for the current stream. */
    public final Target thumbnailTarget = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setThumbnail(bitmap);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            setThumbnail(null);
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };

    public PlaybackController(Service service) {
        this.service = service;
        this.context = service;
        this.prefs = AppContext.preferences();
        this.player = new ExoPlayer.Builder(service).build();
        this.streamDao = androidx.room.Room.databaseBuilder(service, AppDatabase.class, DATABASE_NAME).build().getStreamDao();
        this.session = new PlaybackSession(this);
    }

    static final String DATABASE_NAME = "player.db";
    static final int NOTIFICATION_ID = 1;

    /** Cancels the thumbnail loads still running for the stream that is left. */
    public static void reset() {
        if (ThumbnailLoader.picasso != null) {
            ThumbnailLoader.picasso.cancelTag(StringDecoder.decode(-2217140905512052L, StringDecoder.table));
        }
    }

    /** Drops the thumbnails kept in memory, when the service lets the player go. */
    public static void clearCache() {
        if (ThumbnailLoader.cache != null) {
            ThumbnailLoader.cache.clear();
        }
    }

    public void setThumbnail(Bitmap bitmap) {
        this.thumbnail = bitmap;
    }

    /** The ExoPlayer, under the name that the queue controller reads. */
    public ExoPlayer getEngine() {
        return player;
    }

    /** The parts of the player, under the name that the queue controller reads. */
    public ComponentStore getListeners() {
        return components;
    }

    public void notifyState(int state) {
        this.state = state;
    }

    /** Tells each part of the player that the play queue was edited. */
    public void refresh() {
        components.dispatch(part -> ((app.player.PlaybackController) part).onQueueChanged());
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isLoading() {
        return player.isLoading();
    }

    public boolean isStopped() {
        return player.getPlaybackState() == Player.STATE_IDLE;
    }

    /** The repeat mode: 0 off, 1 the current stream, 2 the whole queue. */
    public int getMode() {
        return player.getRepeatMode();
    }

    public void play() {
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            player.prepare();
        }
        player.play();
    }

    /** Makes a queue entry current: the queue's index and the player move to it. */
    public void setCurrent(RetryPolicy item) {
        currentItem = item;
        int index = queue == null ? -1 : queue.getItems().indexOf(item);
        if (index >= 0) {
            queue.setIndex(index);
            if (index < player.getMediaItemCount()) {
                player.seekTo(index, C.TIME_UNSET);
            }
        }
    }

    /**
     * Loads a play queue into the player: its entries in order, from the current one at its saved
     * position (the start when none is known), with the repeat mode, speed, pitch and skip-silence
     * that the service's intent gives, then plays or waits as asked. The service's last intent flag
     * is handed on here too; nothing reads it yet.
     */
    public void applyPlayback(PlayerState2 queue, int repeatMode, float speed, float pitch, boolean skipSilence, boolean playWhenReady, boolean flag) {
        this.queue = queue;
        currentItem = queue.getCurrentItem();
        List<MediaItem> items = new ArrayList<>();
        for (RetryPolicy item : queue.getItems()) {
            items.add(MediaItem.fromUri(item.getUrl()));
        }
        long position = currentItem == null || currentItem.getPosition() == Long.MIN_VALUE ? C.TIME_UNSET : currentItem.getPosition();
        player.setMediaItems(items, queue.getIndex(), position);
        player.setRepeatMode(repeatMode);
        player.setPlaybackParameters(new PlaybackParameters(speed, pitch));
        player.setSkipSilenceEnabled(skipSilence);
        player.prepare();
        player.setPlayWhenReady(playWhenReady);
    }

    public void togglePlayback() {
        if (player.getPlayWhenReady()) {
            player.pause();
        } else {
            play();
        }
    }

    public void playNext() {
        player.seekToNextMediaItem();
    }

    public void playPrevious() {
        player.seekToPreviousMediaItem();
    }

    /** Steps through off, repeat one and repeat all. */
    public void toggleRepeat() {
        player.setRepeatMode((getMode() + 1) % 3);
    }

    /** A position before the start is taken as the start. */
    public void seekTo(long positionMs) {
        player.seekTo(Math.max(0L, positionMs));
    }

    public void stop() {
        player.stop();
    }

    /** Tells each part of the player that the position moved, so it shows the new progress. */
    public void updateProgress() {
        components.dispatch(part -> ((app.player.PlaybackController) part).onSeek());
    }

    /** Tells each part of the player that it is closed. */
    public void closePlayer() {
        components.dispatch(part -> ((app.player.PlaybackController) part).onClosed());
    }

    /** The address of the stream that plays now, or null when nothing is loaded. */
    public String getStreamUrl() {
        MediaItem item = player.getCurrentMediaItem();
        return item == null || item.localConfiguration == null ? null : item.localConfiguration.uri.toString();
    }

    public PlaybackParameters getParameters() {
        return player.getPlaybackParameters();
    }

    public boolean isSkipSilence() {
        return player.getSkipSilenceEnabled();
    }

    public PlaybackParameters defaultParameters() {
        return PlaybackParameters.DEFAULT;
    }

    public boolean defaultSkipSilence() {
        return false;
    }

    public int defaultRepeatMode() {
        return Player.REPEAT_MODE_OFF;
    }

    public boolean defaultPlayWhenReady() {
        return true;
    }

    /** Keeps speed, pitch and skip-silence where the service reads them when it starts again. */
    public void saveState() {
        PlaybackParameters parameters = getParameters();
        prefs.edit()
                .putFloat(StringDecoder.decode(-2186221435948148L, StringDecoder.table), parameters.speed)
                .putFloat(StringDecoder.decode(-2186303040326772L, StringDecoder.table), parameters.pitch)
                .putBoolean(StringDecoder.decode(-2208477956476020L, StringDecoder.table), isSkipSilence())
                .apply();
    }

    public Optional<Object> getSelectedStream() {
        return Optional.ofNullable(selectedStream);
    }

    public Optional<Object> getSegments() {
        return Optional.ofNullable(currentStream);
    }

    /** Keeps the settings where the service reads them when it starts again, and stops the player. */
    public void stopPlayerUpdates() {
        saveState();
        player.stop();
    }

    /**
     * Lets go of what follows the stream that plays: the thumbnail loads still running and the
     * notification, which updateNotification makes again.
     */
    public void removeObservers() {
        reset();
        notifier.cancel();
    }

    /** Lets the ExoPlayer go, with the listeners it holds. */
    public void releaseCallbacks() {
        player.release();
    }

    /**
     * Shows the player's notification, with the title of what plays, as the service's foreground
     * notification, on the player channel that NotificationChannelHelper registers.
     */
    public void updateNotification() {
        new NotificationChannelHelper((PlayerService) service, NotificationManagerCompat.from(context));
        CharSequence title = metadata.title != null ? metadata.title : currentItem != null ? currentItem.getTitle() : null;
        Notification notification = new NotificationCompat.Builder(context, NotificationChannelHelper.PLAYER_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setLargeIcon(thumbnail)
                .setOngoing(true)
                .build();
        service.startForeground(NOTIFICATION_ID, notification);
    }

    /** The notification actions that the receiver took, handed on to the service's part. */
    public final class Events {
        public void post(PlaybackEvent event) {
            components.find(ServiceComponent.class).ifPresent(event);
        }
    }

    /** The player's notification, which is the service's foreground notification. */
    public final class Notifier {
        /** Takes the notification away; the service goes on running. */
        public void cancel() {
            ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE);
        }
    }
}
