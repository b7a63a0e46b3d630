/*
 * Static entry points for ExoPlayer audio renderer events: audio and sink errors, decoder
 * initialization, enabling and disabling, input format changes with or without a decoder reuse
 * evaluation, decoder latency, underruns and skip-silence changes. Each method takes the target
 * AudioRendererEventListener first and the event data after it. Every body is empty, so a call
 * returns at once and has no effect on the listener or the arguments.
 */
package app.audio.events;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * Because the class is abstract and has only static members, it is used through its name and
 * cannot be instantiated directly.
 */
public abstract class AudioRendererNotifier {

    public static void notifyAudioError(AudioRendererEventListener listener, Exception error) {
    }

    public static void notifyDecoderInitialized(AudioRendererEventListener listener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void notifyDecoderInitializing(AudioRendererEventListener listener, String decoderName) {
    }

    public static void notifyDecoderEnabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void notifyDecoderDisabled(AudioRendererEventListener listener, DecoderCounters decoderCounters) {
    }

    public static void notifyInputFormatChanged(AudioRendererEventListener listener, Format format) {
    }

    public static void notifyFormatChangedWithEvaluation(AudioRendererEventListener listener, Format format, DecoderReuseEvaluation decoderReuseEvaluation) {
    }

    public static void notifyDecoderLatency(AudioRendererEventListener listener, long l) {
    }

    public static void notifyAudioSinkError(AudioRendererEventListener listener, Exception error) {
    }

    public static void notifyAudioUnderrun(AudioRendererEventListener listener, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    public static void notifySkipSilenceChanged(AudioRendererEventListener listener, boolean skipSilenceEnabled) {
    }
}
