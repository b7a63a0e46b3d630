package session;

import android.app.PendingIntent;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.ArrayList;

import code.neon.app.musicplayer.model.Song;
import kotlin.jvm.functions.Function0;
import tg.MinifyAction;

/**
 * Keeps the music service's media session in step with the player: the song it shows and whether
 * it plays.
 */
public final class SessionController extends MinifyAction {
    public final ArrayList listeners = new ArrayList();
    public final MediaSessionCompat mediaSession;

    public SessionController(MediaSessionCompat mediaSession) {
        this.mediaSession = mediaSession;
    }

    public void updateSong(Song song) {
        mediaSession.setMetadata(metadataOf(song).build());
    }

    /** The session's metadata of the song: its titles and length. */
    public MediaMetadataCompat.Builder metadataOf(Song song) {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.getTitle())
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, song.getArtistName())
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, song.getAlbumName())
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, song.getDuration());
    }

    public void updatePlaying(boolean playing) {
        mediaSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                        | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SEEK_TO)
                .setState(playing ? PlaybackStateCompat.STATE_PLAYING : PlaybackStateCompat.STATE_PAUSED,
                        PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f)
                .build());
    }

    /** Shows the song, then runs done. */
    public void updateSongAsync(Song song, Function0 done) {
        updateSong(song);
        done.invoke();
    }

    /** The notification's expand button opens the session's activity. */
    @Override
    public PendingIntent pendingIntent() {
        return mediaSession.getController().getSessionActivity();
    }
}
