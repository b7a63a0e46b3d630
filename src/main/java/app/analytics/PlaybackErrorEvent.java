/*
 * Carries a PlaybackException with its event time and hands it to a listener through one of two
 * error callbacks, chosen by the type given at construction.
 */
package app.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlaybackErrorEvent implements ListenerSet.Event {

    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException playbackError;

    public PlaybackErrorEvent(AnalyticsListener.EventTime eventTime, PlaybackException playbackException, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.playbackError = playbackException;
    }

    @Override
    public final void invoke(Object listener) {
        // Type 0 calls onPlayerError; every other value calls onPlayerErrorChanged with the same
        // exception.
        switch (this.type) {
            case 0:
                ((AnalyticsListener) listener).onPlayerError(this.eventTime, this.playbackError);
                break;
            default:
                ((AnalyticsListener) listener).onPlayerErrorChanged(this.eventTime, this.playbackError);
                break;
        }
    }
}
