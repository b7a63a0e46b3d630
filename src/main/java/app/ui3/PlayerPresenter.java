/*
 * Drives a PlaybackListener view from playback state through a PlaybackBridge whose target is a
 * CommentsController. attach and onBuffering register three listener fields with the controller's
 * queue and stash and with the preference store, and onDismiss2 removes them. onStateChanged looks
 * up the item by id, keeps it as currentSong and pushes its title, an elapsed-time or duration
 * text, its artist and its cover to the view. loadCover requests the cover bitmap into a
 * CoverTarget, and applyPalette derives colours from a bitmap or falls back to the theme. User
 * actions map to skip, pause/resume, play-by-title and seek calls, several of which branch on the
 * static AppState mode flags.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.text.TextUtils;

import app.text.MediaUtils;
import ai.MediaSession;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerActivityPlayerView;
import com.rennolix.mp4mp3.app.PlayerFloatingView;
import com.rennolix.mp4mp3.app.PlayerView;
import com.bumptech.glide.Glide;
import com.rennolix.mp4mp3.videodownloader.R;

import androidx.core.content.ContextCompat;
import nr.StringDecoder;
import text2.TextBuilder;
import app.color.ColorScheme;
import app.image.ImageRequest;
import app.image.ImageRequestManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class PlayerPresenter implements PlaybackCallbacks {
    /**
     * Parses item dates in onStateChanged; Locale.ENGLISH keeps the parse the same whatever the
     * device language.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-1830074157829236L, StringDecoder.table), Locale.ENGLISH);
    public static final PlayerListenerAdapter timeFormatter = new PlayerListenerAdapter(7);
    public static int repeatMode;
    public static int queueState;
    public static boolean paused;
    /** Read by the detail player when it makes its presenter; nothing sets it. */
    public static boolean enabled;
    public static int shuffleMode;
    /**
     * view receives every UI update; controller.target is cast to CommentsController wherever
     * listeners are registered or removed and in seekTo, so it must be one.
     */
    public final PlaybackListener view;
    public final PlaybackBridge controller;
    public final MediaSession library;
    public final TagInterface eventBus;
    public final AppServices app;
    /**
     * Set by onStateChanged, and null when the id is not found; loadCover falls back to its
     * defaultLabel when given no url.
     */
    public MediaItem2 currentSong;
    /**
     * These three listeners are kept as fields so that onDismiss2 can remove the same instances
     * that attach and onBuffering registered.
     */
    public final TaskDispatcher progressListener = new TaskDispatcher(this, 2);
    public final PlaybackStateCallback stateListener = new PlaybackStateCallback(this, 2);
    public final ActionRunnable3 eventListener = new ActionRunnable3(this, 8);

    public PlayerPresenter(PlaybackListener playbackListener, PlaybackBridge playbackBridge, MediaSession mediaSession, PreferenceStore preferenceStore, AppServices appServices) {
        this.view = playbackListener;
        this.controller = playbackBridge;
        this.library = mediaSession;
        this.eventBus = preferenceStore;
        this.app = appServices;
    }

    /**
     * Reapplies the preference store's current theme colours to the view; attach and onBuffering
     * call it as their last step.
     */
    public static void refresh(PlayerPresenter presenter) {
        presenter.applySettings(((PreferenceStore) presenter.eventBus).getThemeColors());
    }

    /**
     * The item's title is the id passed to playback, the same value onPlaylistLoaded compares with
     * the current id to mark the playing entry.
     */
    @Override
    public final void selectItem(ItemState itemState) {
        this.controller.playItem(itemState.item.title);
    }

    @Override
    public final void onTopNextClicked() {
        // The direction is swapped in home-player mode, unless external mode is on. onBottomNextClicked uses
        // the mirror mapping.
        if (AppState.externalMode || !AppState.homePlayerMode) {
            this.controller.skipNext();
        } else {
            this.controller.skipPrevious();
        }
    }

    @Override
    public final void onPreviousClicked() {
        if (AppState.externalMode || !AppState.homePlayerMode) {
            this.controller.skipNext();
        } else {
            this.controller.skipPrevious();
        }
    }

    @Override
    public final void attach() {
        PlaybackBridge controller = this.controller;
        CommentsController commentsController = (CommentsController) controller.target;
        // In home-player mode the progress listener is not registered, while the state and
        // preference listeners always are.
        if (!AppState.homePlayerMode) {
            // The contains checks keep one entry per listener, so repeated attach or onBuffering
            // calls do not duplicate callbacks; the preference listener is added without such a
            // check.
            if (!commentsController.queue.contains(this.progressListener)) {
                commentsController.queue.add(this.progressListener);
            }
        }
        CommentsController commentsController2 = (CommentsController) controller.target;
        if (!commentsController2.stash.contains(this.stateListener)) {
            commentsController2.stash.add(this.stateListener);
        }
        ((PreferenceStore) this.eventBus).addListener(this.eventListener);
        controller.isPlaying();
        refresh(this);
    }

    @Override
    public final void onBottomNextClicked() {
        if (AppState.externalMode || !AppState.homePlayerMode) {
            this.controller.skipPrevious();
        } else {
            this.controller.skipNext();
        }
    }

    /**
     * onError2 and onCancel both toggle: they pause when playing and resume otherwise.
     */
    @Override
    public final void onError2() {
        if (this.controller.isPlaying()) {
            this.controller.pause();
        } else {
            this.controller.resume();
        }
    }

    /** Loads the cover again (the current song's when url is null), so its colours are applied anew. */
    public final void refresh(String url) {
        loadCover(url);
    }

    /**
     * Resolves the cover url, then loads it as a bitmap with Glide bound to HomeActivity.instance;
     * CoverTarget receives the result.
     */
    public final void loadCover(String str) {
        String defaultLabel;
        // With no url, the current song's defaultLabel is used; no song or an empty label means no
        // request is made at all.
        if (str == null) {
            MediaItem2 song = this.currentSong;
            if (song == null || TextUtils.isEmpty(song.defaultLabel)) {
                return;
            }
            defaultLabel = this.currentSong.defaultLabel;
        } else {
            defaultLabel = str;
        }
        ((ImageRequestManager) Glide.with(HomeActivity.instance)).asBitmap().load(defaultLabel).into(new CoverTarget(this));
    }

    public final void applyPalette(Bitmap bitmap) {
        // With dynamic colours off the bitmap is ignored, and the app theme's colours go to this
        // view and to every level listener. Here the ThemeColors fields are passed to
        // ContextCompat.getColor, so they are colour resource ids.
        if (!AppState.dynamicColors) {
            ThemeColors themeColors = HomeActivity.themeColors;
            applySettings(themeColors);
            Iterator it = HomeActivity.levelListeners.iterator();
            while (it.hasNext()) {
                AudioLevelController colorListener = (AudioLevelController) it.next();
                colorListener.setLevels(ContextCompat.getColor(HomeActivity.instance, themeColors.primaryColor), ContextCompat.getColor(HomeActivity.instance, themeColors.secondaryColor), ContextCompat.getColor(HomeActivity.instance, themeColors.accentColor));
            }
            return;
        }
        // Otherwise colours are derived from the bitmap asynchronously and delivered through a
        // PlaybackBridge built with this presenter and kind 3.
        new ColorScheme(HomeActivity.instance).generateAsync(new PlaybackBridge(this, 3), bitmap);
    }

    /**
     * Does the same registration as attach, then sets the play/pause icon from the controller's
     * current state before reapplying theme colours.
     */
    @Override
    public final void onBuffering() {
        CommentsController commentsController = (CommentsController) this.controller.target;
        if (!AppState.homePlayerMode) {
            if (!commentsController.queue.contains(this.progressListener)) {
                commentsController.queue.add(this.progressListener);
            }
        }
        CommentsController commentsController2 = (CommentsController) this.controller.target;
        if (!commentsController2.stash.contains(this.stateListener)) {
            commentsController2.stash.add(this.stateListener);
        }
        ((PreferenceStore) this.eventBus).addListener(this.eventListener);
        updatePlayPauseIcon();
        refresh(this);
    }

    /**
     * The same icon resource goes to both onTimeout and onSubtitle, so the two view callbacks
     * always agree.
     */
    public final void updatePlayPauseIcon() {
        int i;
        if (this.controller.isPlaying()) {
            i = R.drawable.ic_pause_white_24dp;
        } else {
            i = R.drawable.ic_play_arrow_white_24dp;
        }
        PlaybackListener playbackListener = this.view;
        playbackListener.onTimeout(i);
        playbackListener.onSubtitle(i);
    }

    /**
     * First calls onStateChanged for the id with z false, so onMediaChanged is sent too, then
     * builds queue entries from the library's items.
     */
    @Override
    public final void onPlaylistLoaded(String str, List list) {
        onStateChanged(str, false);
        try {
            ArrayList items = this.library.getItems(list);
            ArrayList arrayList = new ArrayList();
            String currentId = ((CommentsController) AppServices.sharedService().controller).sourceProvider.getCurrentId();
            Iterator it = items.iterator();
            while (it.hasNext()) {
                MediaItem2 item = (MediaItem2) it.next();
                arrayList.add(new ItemState(item, AppUtils2.equalsSafe(item.title, currentId)));
            }
            this.view.onQueue(arrayList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Primary goes to rate, volume and speed, secondary to duration, background to seek and
     * highlight to repeat; onStateChanged uses the title colour separately.
     */
    public final void applySettings(ThemeColors themeColors) {
        int i = themeColors.primaryColor;
        int i2 = themeColors.secondaryColor;
        int i3 = themeColors.backgroundColor;
        PlaybackListener playbackListener = this.view;
        playbackListener.onRate(i);
        playbackListener.onDuration(i2);
        playbackListener.onSeek(i3);
        playbackListener.onVolume(i);
        playbackListener.onSpeed(i);
        playbackListener.onRepeat(themeColors.highlightColor);
    }

    /**
     * Resets the view through onPrepared and onPause, then matches the icon to the real play
     * state.
     */
    @Override
    public final void onReset() {
        PlaybackListener playbackListener = this.view;
        playbackListener.onPrepared();
        playbackListener.onPause();
        updatePlayPauseIcon();
    }

    @Override
    public final void onCancel() {
        if (this.controller.isPlaying()) {
            this.controller.pause();
        } else {
            this.controller.resume();
        }
    }

    /**
     * Runs when the current item changes: it updates currentSong, then sends the title, the date
     * or duration text, the artist, the item itself and its cover to the view, in that order.
     */
    @Override
    public final void onStateChanged(String str, boolean z) {
        String[] strArr = StringDecoder.table;
        MediaItem2 item = this.library.findById(str);
        this.currentSong = item;
        PlaybackListener playbackListener = this.view;
        // Unless z is true, the media display is first set from two decoded strings and zero
        // values.
        if (!z) {
            playbackListener.onMediaChanged(StringDecoder.decode(-1829936718875764L, strArr), StringDecoder.decode(-1829958193712244L, strArr), 0.0f, 0.0f);
        }
        // An unknown id shows a placeholder title and stops; currentSong is then null, so a later
        // loadCover(null) makes no request.
        if (item == null) {
            playbackListener.onTitle(StringDecoder.decode(-1829979668548724L, strArr));
            return;
        }
        playbackListener.onTitle(item.title);
        long duration = item.duration;
        Date date = new Date();
        // A parse failure, including a null date string, keeps date as the current time, which
        // then gives an elapsed time near zero.
        try {
            date = dateFormat.parse(item.getDate());
        } catch (Exception unused) {
        }
        String text = item.getDate();
        // A full timestamp is replaced by how long ago it was.
        if (text != null && text.length() == 24 && text.contains(StringDecoder.decode(-1829880884300916L, strArr)) && text.contains(StringDecoder.decode(-1829889474235508L, strArr))) {
            if (date != null) {
                long time = date.getTime();
                long currentTimeMillis = System.currentTimeMillis();
                // abs makes future dates count the same as past ones.
                long abs = Math.abs(time - currentTimeMillis);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(abs) % 60;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(abs) % 60;
                long hours = TimeUnit.MILLISECONDS.toHours(abs) % 24;
                // Months are counted as 31 days and years as 365, each taken separately: 40 days
                // gives days = 9, days2 = 1 and days3 = 0, while 400 days gives days3 = 1.
                long days = TimeUnit.MILLISECONDS.toDays(abs) % 31;
                long days2 = (TimeUnit.MILLISECONDS.toDays(abs) / 31) % 12;
                long days3 = TimeUnit.MILLISECONDS.toDays(abs) / 365;
                // The first non-zero unit from years down to hours picks the branch, and under an
                // hour minutes and seconds are shown; 90 minutes falls to the hours branch with
                // hours 1 and minutes 30.
                if (days3 == 0 && days2 == 0 && days == 0 && hours == 0) {
                    StringBuilder y = MediaUtils.newBuilderWithLong(minutes);
                    y.append(StringDecoder.decode(-1829610301361268L, strArr));
                    y.append(seconds);
                    y.append(StringDecoder.decode(-1829631776197748L, strArr));
                    text = y.toString();
                } else if (days3 == 0 && days2 == 0 && days == 0) {
                    StringBuilder y2 = MediaUtils.newBuilderWithLong(hours);
                    y2.append(StringDecoder.decode(-1829657546001524L, strArr));
                    y2.append(minutes);
                    y2.append(StringDecoder.decode(-1829670430903412L, strArr));
                    text = y2.toString();
                } else if (days3 == 0 && days2 == 0) {
                    StringBuilder y3 = MediaUtils.newBuilderWithLong(days);
                    y3.append(StringDecoder.decode(-1829704790641780L, strArr));
                    text = y3.toString();
                } else if (days3 == 0) {
                    StringBuilder y4 = MediaUtils.newBuilderWithLong(days2);
                    y4.append(StringDecoder.decode(-1829730560445556L, strArr));
                    text = y4.toString();
                } else {
                    StringBuilder y5 = MediaUtils.newBuilderWithLong(days3);
                    y5.append(StringDecoder.decode(-1829777805085812L, strArr));
                    text = y5.toString();
                }
            }
        }
        // Duration is combined only when it is non-negative and the text is present and differs
        // from a decoded sentinel; otherwise text goes to onQuality unchanged, possibly null.
        if (duration >= 0 && text != null && !StringDecoder.decode(-1829859409464436L, strArr).equals(text)) {
            // The long duration is cast to int for formatLabel, while formatCount gets the full
            // value.
            String formatted = playbackListener.formatLabel((int) duration, AppUtils2.formatCount(duration));
            // Trims whitespace from both ends of the text.
            int length = text.length() - 1;
            int i2 = 0;
            boolean z2 = false;
            while (i2 <= length) {
                boolean z3 = text.charAt(!z2 ? i2 : length) <= ' ';
                if (z2) {
                    if (!z3) {
                        break;
                    } else {
                        length--;
                    }
                } else if (!z3) {
                    z2 = true;
                } else {
                    i2++;
                }
            }
            // If the trimmed text equals a decoded value, only the formatted duration is shown;
            // otherwise the duration, a decoded separator and the untrimmed text are joined.
            if (AppUtils2.equalsSafe(text.subSequence(i2, length + 1).toString(), StringDecoder.decode(-1829863704431732L, strArr))) {
                text = formatted;
            } else {
                text = MediaUtils.appendTwo(TextBuilder.builderOf(formatted), StringDecoder.decode(-1829867999399028L, strArr), text);
            }
        }
        playbackListener.onQuality(text);
        String artist = item.getArtist();
        // The artist text is coloured with titleColor from the store's current theme colours.
        playbackListener.onTrack(((PreferenceStore) this.eventBus).getThemeColors().titleColor, artist);
        playbackListener.onError(item);
        // A null defaultLabel makes loadCover fall back to currentSong, which is this item, so it
        // returns without a request.
        loadCover(item.defaultLabel);
    }

    /**
     * Undoes the registrations made by attach and onBuffering, using the same field instances.
     */
    @Override
    public final void onDismiss2() {
        ((CommentsController) this.controller.target).queue.remove(this.progressListener);
        ((CommentsController) this.controller.target).stash.remove(this.stateListener);
        ((PreferenceStore) this.eventBus).removeListener(this.eventListener);
    }

    // Seeks to the given fraction of the current track's length.
    @Override
    public final void seekTo(float f) {
        // The duration comes from the active player: the home player's MediaPlayer, the activity
        // player view or the floating player, and the same choice is reused for the seek. It stays
        // 0 when the source is missing or throws, which sends every seek to 0.
        PlaybackBridge controller = this.controller;
        CommentsController target = (CommentsController) controller.target;
        boolean homePlayerMode = AppState.homePlayerMode;
        long duration = 0L;
        if (homePlayerMode) {
            try {
                duration = HomeActivity.instance.homePlayer.mediaPlayer.getDuration();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } else {
            int mode = target.mode;
            // The activity view is used when mode is 0 or 1, or when externalMode and overlayMode
            // are both on; modes 2 and 3 use the floating player, and any other mode leaves
            // duration at 0.
            if (mode != 0 && mode != 1 && (!AppState.externalMode || !AppState.overlayMode)) {
                if (mode == 2 || mode == 3) {
                    FloatingPlayerView floatingPlayer = ((FloatingPlayerController) target.floatingController).floatingView;
                    if (floatingPlayer != null) {
                        PlayerFloatingView floatingView = (PlayerFloatingView) floatingPlayer.playerView;
                        duration = floatingView.getPlayerByType(floatingView.buildPlayerConfig().getQueue()).getDuration();
                    }
                }
            } else {
                PlayerActivityPlayerView activityView = (PlayerActivityPlayerView) target.activityHolder.playerView;
                if (activityView != null) {
                    PlayerView playerView = activityView.playerView;
                    if (playerView != null) {
                        duration = playerView.getDuration();
                    }
                }
            }
        }
        // f is a fraction of the length, so f = 0.25 with duration 200000 gives position 50000, in
        // the duration's own unit.
        long position = (long) (f * duration);
        // In home-player mode with externalMode on, neither branch runs, so no seek happens.
        if (AppState.homePlayerMode && !AppState.externalMode) {
            HomeActivity.instance.homePlayer.seekTo(position);
        }
        if (!AppState.homePlayerMode) {
            int mode = target.mode;
            if (mode != 0 && mode != 1 && (!AppState.externalMode || !AppState.overlayMode)) {
                if (mode == 2 || mode == 3) {
                    FloatingPlayerView floatingPlayer = ((FloatingPlayerController) target.floatingController).floatingView;
                    if (floatingPlayer != null) {
                        PlayerFloatingView floatingView = (PlayerFloatingView) floatingPlayer.playerView;
                        floatingView.getPlayerByType(floatingView.buildPlayerConfig().getQueue()).seekTo(position);
                    }
                }
            } else {
                PlayerActivityPlayerView activityView = (PlayerActivityPlayerView) target.activityHolder.playerView;
                if (activityView != null) {
                    PlayerView playerView = activityView.playerView;
                    if (playerView != null) {
                        playerView.seekTo(position);
                    }
                }
            }
        }
    }

    @Override
    public final void onRetry() {
        // In home-player mode the player is hidden and its controls closed, with errors only
        // printed; otherwise the controller is stopped.
        if (AppState.homePlayerMode) {
            try {
                HomeActivity.instance.showPlayer(false);
                HomeActivity.instance.homePlayer.controls.close();
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            this.controller.stop();
        }
    }

    /**
     * Tells the view that playback ended by calling onComplete and then onStop.
     */
    @Override
    public final void detach() {
        PlaybackListener playbackListener = this.view;
        playbackListener.onComplete();
        playbackListener.onStop();
    }
}
