/*
 * Wraps an ExoPlayer in a styled player view behind the PlayerControls4 interface, so it can be
 * driven and queried through the same calls as the web player. The constructor inflates the
 * layout, builds the player with an adaptive track selector, attaches an event listener and turns
 * off the built-in controller. The other methods read or change that one player through getPlayer.
 * Position and duration are clamped, so callers never get negative values from them.
 */
package com.rennolix.mp4mp3.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui3.ActionTask;
import app.ui3.PlayerControls4;
import app.ui3.ProgressCallback;
import app.ui3.RefreshCallback;
import app.ui3.VideoPlayerListener;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.ArrayList;

import kotlin.TypeCastException;

import strings.StringDecoder;

public final class VideoPlayerExoView extends FrameLayout implements PlayerControls4 {
    public final View rootView;
    public final StyledPlayerView playerView;
    public final ActionTask task;
    public ProgressCallback progressCallback;
    public RefreshCallback renderer;
    public final Handler handler;

    public VideoPlayerExoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.rootView = View.inflate(context, R.layout.playerold, this);
        this.playerView = (StyledPlayerView)this.rootView.findViewById(R.id.video_view);
        DefaultBandwidthMeter.Builder meterBuilder = new DefaultBandwidthMeter.Builder(context);
        DefaultBandwidthMeter bandwidthMeter = meterBuilder.build();
        Context factoryContext = this.getContext();
        Context agentContext = this.getContext();
        String[] keys = StringDecoder.keys;
        String userAgent = Util.getUserAgent(agentContext, StringDecoder.decode(-1922935645736052L, keys));
        if (bandwidthMeter == null) {
            throw new TypeCastException(StringDecoder.decode(-1923012955147380L, keys));
        }
        new DefaultDataSourceFactory(factoryContext, userAgent, bandwidthMeter);
        this.task = new ActionTask(this, 15);
        // The handler is bound to the main looper, whichever thread later posts through it.
        this.handler = new Handler(Looper.getMainLooper());
        VideoPlayerListener playerEventListener = new VideoPlayerListener(this);
        new ArrayList<>();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());

        // The adaptive selector chooses among track variants. The view holds the player reference,
        // and getPlayer reads it back from there.
        SimpleExoPlayer.Builder exoPlayerBuilder = new SimpleExoPlayer.Builder(context);
        exoPlayerBuilder.setTrackSelector(trackSelector);
        SimpleExoPlayer exoPlayer = exoPlayerBuilder.build();
        this.playerView.setPlayer(exoPlayer);
        exoPlayer.addListener(playerEventListener);
        // Built-in controls are off, and the frame itself takes no clicks or touch-mode focus.
        this.playerView.setUseController(false);
        this.setClickable(false);
        this.setFocusableInTouchMode(false);
    }

    /**
     * Hidden means any visibility other than VISIBLE, so INVISIBLE and GONE both count.
     */
    public final boolean isHidden() {
        boolean hidden = true;
        if (playerView.getVisibility() == View.VISIBLE) {
            hidden = false;
        }

        return hidden;
    }

    /**
     * Like hide(), this makes the view INVISIBLE, so it keeps its layout space; release uses GONE
     * instead.
     */
    public final void hide(boolean fill) {
        playerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void addListener(ProgressCallback callback) {
        this.progressCallback = callback;
    }

    @Override
    public final void show() {
        playerView.setVisibility(View.VISIBLE);
    }

    /**
     * Clamps the position to the range 0 to duration. A position of 12000 with a duration of 10000
     * gives 10000. When the duration is unknown, ExoPlayer reports a negative value, getDuration
     * turns it into 0, and any positive position then returns 0. Throws NullPointerException when
     * the view has no player.
     */
    public final long getCurrentPosition() {
        SimpleExoPlayer player = this.getPlayer();
        player.getClass();
        long position = player.getCurrentPosition();
        long duration = this.getDuration();
        if (position > duration) {
            return duration;
        }

        long result = 0;
        if (position < result) {
            return result;
        }

        return position;
    }

    @Override
    public final boolean isPlaying() {
        // Reports playWhenReady, the requested state, so it is also true while buffering; it is
        // false when there is no player.
        boolean playing = false;
        SimpleExoPlayer player = this.getPlayer();
        if (player != null) {
            playing = player.getPlayWhenReady();
        }

        return playing;
    }

    @Override
    public final void setRenderer(RefreshCallback pipModeChangeListener) {
        this.renderer = pipModeChangeListener;
    }

    @Override
    public final long getDuration() {
        // A negative duration, which ExoPlayer returns while the duration is unknown, becomes 0.
        SimpleExoPlayer player = this.getPlayer();
        player.getClass();
        long duration = player.getDuration();
        long result = 0;
        if (duration < result) {
            return result;
        }

        return duration;
    }

    @Override
    public final void seekTo(long positionMs) {
        // The position is passed on unclamped, and a missing player throws.
        this.getPlayer().seekTo(positionMs);
    }

    @Override
    public final void hide() {
        playerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final boolean isVisible() {
        boolean result = false;
        if (playerView.getVisibility() == View.VISIBLE) {
            result = true;
        }

        return result;
    }

    /** The controls' position is the clamped player position. */
    @Override
    public final long getPosition() {
        return this.getCurrentPosition();
    }

    /** Ready once the player has its media buffered to play. */
    @Override
    public final boolean isReady() {
        SimpleExoPlayer player = this.getPlayer();
        return player != null && player.getPlaybackState() == Player.STATE_READY;
    }

    /** As for the web player, true plays and false pauses. */
    @Override
    public final void setPlaying(boolean playing) {
        this.getPlayer().setPlayWhenReady(playing);
    }

    /** Stops the player and hides its view; the view can load again afterwards. */
    @Override
    public final void release() {
        this.getPlayer().stop();
        playerView.setVisibility(View.GONE);
    }

    /**
     * Returns null when the view holds no player. The cast expects a SimpleExoPlayer, which is the
     * type the constructor sets.
     */
    public final SimpleExoPlayer getPlayer() {
        Player player = playerView.getPlayer();
        return player == null ? null : (SimpleExoPlayer)player;
    }
}
