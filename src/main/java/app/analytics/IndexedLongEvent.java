/*
 * Carries one of two video frame statistics for an analytics listener, with its event time plus
 * one int and one long value. Which callback fires is fixed by the constructor used, not by an
 * argument.
 */
package app.analytics;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class IndexedLongEvent implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final int windowIndex;
    public final long positionUs;

    /**
     * The two constructors differ only in parameter order: (time, int, long) gives type 0 for
     * onDroppedVideoFrames, (time, long, int) gives type 1 for onVideoFrameProcessingOffset.
     */
    public IndexedLongEvent(AnalyticsListener.EventTime eventTime, int windowIndex, long positionUs) {
        this.type = 0;
        this.eventTime = eventTime;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }

    public IndexedLongEvent(AnalyticsListener.EventTime eventTime, long positionUs, int windowIndex) {
        this.type = 1;
        this.eventTime = eventTime;
        this.positionUs = positionUs;
        this.windowIndex = windowIndex;
    }

    @Override
    public final void invoke(Object listener) {
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).onDroppedVideoFrames(this.eventTime, this.windowIndex, this.positionUs);
                break;
            default:
                ((AnalyticsListener) listener).onVideoFrameProcessingOffset(this.eventTime, this.positionUs, this.windowIndex);
                break;
        }
    }
}
