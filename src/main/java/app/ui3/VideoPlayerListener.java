package app.ui3;

import com.rennolix.mp4mp3.app.VideoPlayerExoView;
import com.google.android.exoplayer2.Player;

/**
 * Forwards player state changes to the view's refresh and progress listeners; both are optional
 * and checked for null on every call.
 */
public final class VideoPlayerListener implements Player.Listener {

    public final VideoPlayerExoView playerView;

    public VideoPlayerListener(VideoPlayerExoView player) {
        playerView = player;
    }


    /**
     * The paused flag is read from the player, since this callback carries no play-when-ready value.
     */
    @Override
    public void onPlaybackStateChanged(int state) {
        if (playerView.renderer!=null) {
            playerView.renderer.onRefresh();
        }

        long currentPosition = playerView.getCurrentPosition();  // Current playback position
        long duration = playerView.getDuration();  // Total duration of the video

        // At the end the position is reported as the full duration so the progress shows complete
        // even if the position lags.
        if (state == Player.STATE_ENDED) {
            // Video playback has ended
            if (playerView.progressCallback != null) {
                playerView.progressCallback.onRange(duration, duration, true); // Full progress at the end
            }
        } else {
            // Normal updates during playback
            if (playerView.progressCallback != null) {
                playerView.progressCallback.onRange(currentPosition, duration, !playerView.isPlaying());
            }
        }
    }

    /**
     * Handles the older combined callback; a player may call both it and onPlaybackStateChanged,
     * so listeners can see duplicate updates.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playerView.renderer!=null) {
            playerView.renderer.onRefresh();
        }

        long currentPosition = playerView.getCurrentPosition();  // Current playback position
        long duration = playerView.getDuration();  // Total duration of the video

        if (playbackState == Player.STATE_ENDED) {
            // Video playback has ended
            if (playerView.progressCallback != null) {
                playerView.progressCallback.onRange(duration, duration, true); // Full progress at the end
            }
        } else {
            // Normal updates during playback
            if (playerView.progressCallback != null) {
                // Progress is reported as paused whenever playback is not requested.
                playerView.progressCallback.onRange(currentPosition, duration, !playWhenReady);
            }
        }
    }

    /**
     * Any loading change, starting or finishing, calls onStart.
     */
    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        if (playerView.progressCallback!=null) {

            playerView.progressCallback.onStart();
        }


    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

        if (playerView.progressCallback!=null) {

            playerView.progressCallback.onStart();
        }

    }
}
