package speed;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import com.google.android.exoplayer2.Player;

import app.core.PlaybackController;

/**
 * The video player's media session, made by the core when it starts: it shows the player to the
 * system (headset buttons, the lock screen) and hands their play, pause, skip and seek to the
 * core. Its listener keeps the session's state in step with the player; the service takes it off
 * when it lets the player go.
 */
public final class PlaybackSession {
    public final MediaSessionCompat mediaSession;
    public final SessionListener listener;
    public final PlaybackController controller;

    public PlaybackSession(PlaybackController controller) {
        this.controller = controller;
        mediaSession = new MediaSessionCompat(controller.context, PlaybackController.TAG);
        mediaSession.setCallback(new MediaSessionCompat.Callback() {
            @Override
            public void onPlay() {
                controller.play();
            }

            @Override
            public void onPause() {
                controller.player.pause();
            }

            @Override
            public void onSkipToNext() {
                controller.playNext();
            }

            @Override
            public void onSkipToPrevious() {
                controller.playPrevious();
            }

            @Override
            public void onSeekTo(long position) {
                controller.seekTo(position);
            }
        });
        listener = new SessionListener(controller.player);
        controller.player.addListener(listener);
        mediaSession.setActive(true);
    }

    /** The URL of the queue entry that plays now (the video lists select its row by it). */
    public String currentSource() {
        return controller.currentItem.url;
    }

    /** Tells the session whether the player plays, and where. */
    public final class SessionListener implements Player.Listener {
        public final Player player;

        SessionListener(Player player) {
            this.player = player;
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                    .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                            | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO)
                    .setState(isPlaying ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                            player.getCurrentPosition(), player.getPlaybackParameters().speed)
                    .build());
        }

        /** Takes the listener off the player and lets the session go; the system shows the player no more. */
        public void removeListener(Context context) {
            player.removeListener(this);
            mediaSession.setActive(false);
            mediaSession.release();
        }
    }
}
