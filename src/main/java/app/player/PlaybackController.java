package app.player;

import android.graphics.Bitmap;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * A part of the video player (its screen, its popup, the service's own part) that the player core
 * keeps in its component store and tells of each change of playback, one call per change.
 */
public interface PlaybackController {
    void onPlaying();

    void onPaused();

    void onBuffering();

    void onCompleted();

    void onPrepared();

    void onBlocked();

    void onLoading();

    void onReset();

    void onStopped();

    void onQueueChanged();

    void onRepeatChanged();

    void onShuffleChanged();

    void onSeek();

    void onClosed();

    void onPlaybackParametersChanged(PlaybackParameters parameters);

    void onCues(List<Cue> cues);

    void onArtwork(Bitmap artwork);

    void onTracksChanged(Tracks tracks);

    void onVideoSizeChanged(VideoSize size);
}
