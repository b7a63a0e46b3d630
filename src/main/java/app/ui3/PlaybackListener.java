/*
 * Callbacks for media player events: preparation, buffering, position and duration, pause, stop
 * and completion, errors, looping, and changes to media, queue, quality, speed, rate, volume,
 * repeat and subtitle modes. formatLabel is the only method that returns a value, a String for a
 * progress value and a time string.
 */
package app.ui3;

import java.util.ArrayList;

public interface PlaybackListener {
    String formatLabel(int progress, String time);

    void onBuffering(int bufferPercent);

    void onComplete();

    void onDuration(int durationSec);

    void onError(MediaItem2 view);

    void onLoop(int loopCount);

    void onMediaChanged(String mediaId, String title, float volume, float speed);

    void onPause();

    void onPosition(int positionSec);

    void onPrepared();

    void onQueue(ArrayList urls);

    void onQuality(String label);

    void onRate(int rate);

    void onRepeat(int mode);

    void onSeek(int value);

    void onSpeed(int speedPct);

    void onStop();

    void onSubtitle(int mode);

    void onTimeout(int value);

    void onTitle(String title);

    void onTrack(int progress, String time);

    void onVolume(int volumePct);
}
