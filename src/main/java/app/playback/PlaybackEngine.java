/*
 * Contract for a player backend tied to a MusicService through attachService. It loads a source by
 * path, or plays a Song with a callback, and then controls position, volume, repeat mode, stopping
 * and release.
 */
package app.playback;

import callback.PlayCallback;
import httpd.HttpRequestExecutor;

import code.neon.app.musicplayer.model.Song;
import code.neon.app.musicplayer.service.MusicService;

public interface PlaybackEngine {
    int getAudioSessionId();

    int getDuration();

    HttpRequestExecutor getPlaybackState();

    boolean isInitialized();

    boolean isPlaying();

    boolean pause();

    void play(Song song, boolean playWhenReady, PlayCallback callback);

    int position();

    void release();

    int seekTo(int position);

    void setDataSource(String path);

    void setRepeatMode(int mode);

    void setStereoVolume(float leftVolume, float rightVolume);

    boolean setVolume(float volume);

    void stop();

    void attachService(MusicService musicService);

    boolean start();
}
