package app.player;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import app.core.PlaybackController;

/**
 * A part of the video player that shows it (its screen, its popup): it holds the player core that
 * it drives and the core's context, and is told of each change of playback. The changes that a
 * part doesn't show are ignored here.
 */
public abstract class PlayerUiBase implements app.player.PlaybackController {
    public final PlaybackController controller;
    public final Context context;

    protected PlayerUiBase(PlaybackController controller) {
        this.controller = controller;
        this.context = controller.context;
    }

    @Override public void onPlaying() {}
    @Override public void onPaused() {}
    @Override public void onBuffering() {}
    @Override public void onCompleted() {}
    @Override public void onPrepared() {}
    @Override public void onBlocked() {}
    @Override public void onLoading() {}
    @Override public void onReset() {}
    @Override public void onStopped() {}
    @Override public void onQueueChanged() {}
    @Override public void onRepeatChanged() {}
    @Override public void onShuffleChanged() {}
    @Override public void onSeek() {}
    @Override public void onClosed() {}
    @Override public void onPlaybackParametersChanged(PlaybackParameters parameters) {}
    @Override public void onCues(List<Cue> cues) {}
    @Override public void onArtwork(Bitmap artwork) {}
    @Override public void onTracksChanged(Tracks tracks) {}
    @Override public void onVideoSizeChanged(VideoSize size) {}
}
