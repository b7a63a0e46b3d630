/*
 * Source that represents a queue item whose loading failed: it holds the exception, logs it when
 * prepared and hands out a shared two-second silence period. A MediaSourceException publishes a
 * two-second single-period timeline. Any other error reaches the player as an IOException from
 * maybeThrowSourceInfoRefreshError. Ownership and expiry follow the session and deadline given at
 * construction.
 */
package media.source;

import android.util.Log;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import queue.QueueItem;

import app.media.mapping.MediaSourceItem;
import app.text.MediaUtils;
import strings.StringDecoder;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ErrorMediaSource extends BaseMediaSource implements SessionAwareSource {
    public static final MediaPeriod SILENCE_PERIOD;
    public static final long DURATION_US;
    static {
        // Two seconds, that is 2,000,000 microseconds.
        DURATION_US = TimeUnit.SECONDS.toMicros(2);
        // Created once with a null id and allocator, then returned by createPeriod for every
        // instance; releasePeriod leaves it untouched.
        SILENCE_PERIOD = new SilenceMediaSource.Factory()
                .setDurationUs(DURATION_US)
                .createMediaSource()
                .createPeriod(null, null, 0);
    }

    public final QueueItem session;
    public final Exception error;
    public final long deadlineMillis;

    public final MediaItem mediaItem;

    public final String tag;

    public ErrorMediaSource(QueueItem session, Exception error,
                            long deadlineMillis) {
        // Log tag is a decoded prefix followed by this object's identity hash in hex.
        this.tag = StringDecoder.decode(-1908349936798836L, StringDecoder.TABLE) + Integer.toHexString(this.hashCode());

        this.session = session;
        this.error = error;
        this.deadlineMillis = deadlineMillis;
        // Built once from the session, a one-element list holding the error, this source and 0.
        this.mediaItem = MediaUtils.toMediaItem(new MediaSourceItem(session,
                List.of(error), this, 0));
    }

    @Override
    public boolean isRetainable(QueueItem session, boolean forRemoval) {
        // Unlike DelegatingMediaSource, expiry applies whether or not forRemoval is set. For its
        // own session the result is true once the current time reaches deadlineMillis.
        return session != this.session || System.currentTimeMillis() >= deadlineMillis;
    }

    @Override
    public boolean isOwnedBy(QueueItem session) {
        return this.session == session;
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return SILENCE_PERIOD;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        // A MediaSourceException is never thrown here; any other error is wrapped again on every
        // check.
        if(!(error instanceof MediaSourceException))
            throw new IOException(error);
    }

    @Override
    public void prepareSourceInternal(TransferListener listener) {
        Log.e(tag, StringDecoder.decode(-1908431541177460L, StringDecoder.TABLE), error);
        // Only a MediaSourceException yields a timeline; for other errors no timeline is published
        // and the error surfaces through the check above.
        if(error instanceof MediaSourceException) {
            refreshSourceInfo(new SinglePeriodTimeline(DURATION_US, true, false, false, null, mediaItem));
        }
    }

    @Override
    public void releaseSourceInternal() { }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) { }
}
