/*
 * Carries a string with its event time and reports it to a listener as an audio or video decoder
 * release, chosen by type.
 */
package app.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class StringEvent implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final String value;

    public StringEvent(AnalyticsListener.EventTime eventTime, String str, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.value = str;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 means an audio decoder release; every other value means video.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).onAudioDecoderReleased(this.eventTime, this.value);
                break;
            default:
                ((AnalyticsListener) listener).onVideoDecoderReleased(this.eventTime, this.value);
                break;
        }
    }
}
