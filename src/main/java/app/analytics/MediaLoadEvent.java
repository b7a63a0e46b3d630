/*
 * Carries a MediaLoadData with its event time and replays it on a listener as one of two load
 * callbacks, chosen by the int type given at construction.
 */
package app.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MediaLoadEvent implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaLoadData mediaLoadData;

    public MediaLoadEvent(AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.mediaLoadData = mediaLoadData;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 reports a downstream format change; any other value reports an upstream discard.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).onDownstreamFormatChanged(this.eventTime, this.mediaLoadData);
                break;
            default:
                ((AnalyticsListener) listener).onUpstreamDiscarded(this.eventTime, this.mediaLoadData);
                break;
        }
    }
}
