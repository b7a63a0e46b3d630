/*
 * Wraps a deferred call to an ExoPlayer audio event dispatcher so it can be posted as a Runnable.
 * The constructor stores the dispatcher, the decoder counters and an integer kind, and run()
 * forwards the counters to one dispatcher method chosen by that kind.
 */
package app.audio.events;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class CounterRunnable implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public CounterRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Kind 0 passes the counters to enabled. Every other value passes them to disabled.
        switch (kind) {
            case 0 : {
                dispatcher.enabled(counters);
                return;
            }
            default: {
                dispatcher.disabled(counters);
            }
        }
    }
}
