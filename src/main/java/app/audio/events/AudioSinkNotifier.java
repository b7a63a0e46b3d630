/*
 * Static hooks for audio sink events: ready, position discontinuity, player id assignment and
 * preferred device change. Each takes the sink first, and every body is empty, so calls have no
 * effect.
 */
package app.audio.events;

import android.media.AudioDeviceInfo;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioSink;

public abstract class AudioSinkNotifier {

    public static void notifySinkReady(AudioSink sink) {
    }

    public static void notifyPositionDiscontinuity(AudioSink sink, long elapsedTime) {
    }

    public static void setPlayerIdForSink(AudioSink sink, PlayerId playerId) {
    }

    public static void notifyPreferredDeviceChanged(AudioSink sink, AudioDeviceInfo preferredAudioDevice) {
    }
}
