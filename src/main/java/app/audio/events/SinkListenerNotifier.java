/*
 * Static hooks for AudioSink.Listener events: ready, error, flush, offload start and position
 * change. Each takes the listener first, and every body is empty, so a call does nothing.
 */
package app.audio.events;

import com.google.android.exoplayer2.audio.AudioSink;

public abstract class SinkListenerNotifier {

    public static void notifySinkReady(AudioSink.Listener listener) {
    }

    public static void notifySinkError(AudioSink.Listener listener, final Exception ex) {
    }

    public static void notifySinkFlushed(AudioSink.Listener listener) {
    }

    public static void notifySinkOffloadStarted(AudioSink.Listener listener) {
    }

    public static void notifyPositionChanged(AudioSink.Listener listener, long positionMs) {
    }
}
