/*
 * Carries one decoder enable or disable notification, with its event time and decoder counters,
 * and replays it on each listener passed to invoke. The int type fixed at construction picks which
 * of four AnalyticsListener callbacks fires.
 */
package app.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class DecoderCountersEvent implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public DecoderCountersEvent(AnalyticsListener.EventTime eventTime, DecoderCounters decoderCounters, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 and 1 are audio enabled and disabled, 2 is video enabled, and every other value,
        // negatives included, falls through to video disabled.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).onAudioEnabled(this.eventTime, this.counters);
                break;
            case 1:
                ((AnalyticsListener) listener).onAudioDisabled(this.eventTime, this.counters);
                break;
            case 2:
                ((AnalyticsListener) listener).onVideoEnabled(this.eventTime, this.counters);
                break;
            default:
                ((AnalyticsListener) listener).onVideoDisabled(this.eventTime, this.counters);
                break;
        }
    }
}
