/*
 * ExoPlayer composite source that wraps one child source, forwards period creation and release to
 * it, and republishes the child's timeline unchanged. Its MediaItem is built once from a
 * PlayableItem linked back to this source. It belongs to one QueueItem session, and a deadline
 * decides when it may be dropped for removal.
 */
package media.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.TransferListener;

import queue.QueueItem;

import app.media.mapping.PlayableItem;

public final class DelegatingMediaSource extends CompositeMediaSource<Integer> implements SessionAwareSource {

    public final MediaSource childSource;
    public final MediaItem mediaItem;
    /**
     * Compared by reference in isRetainable and isOwnedBy.
     */
    public final QueueItem session;
    /**
     * Wall-clock time in milliseconds, compared with System.currentTimeMillis.
     */
    public final long deadlineMillis;

    public DelegatingMediaSource(MediaSource childSource, PlayableItem playableItem,
                                 QueueItem session, long deadlineMillis) {
        this.childSource = childSource;
        this.session = session;
        this.deadlineMillis = deadlineMillis;
        // Built once, so getMediaItem returns the same instance on every call.
        this.mediaItem = playableItem.withLoader(this).toMediaItem();
    }

    @Override
    public boolean isRetainable(QueueItem session, boolean forRemoval) {
        // True for any other session. For its own session it is true only when forRemoval is set
        // and the clock has reached deadlineMillis: with a deadline of 1000 and the time 1200,
        // forRemoval false gives false and true gives true.
        return session != this.session ||
                (forRemoval && System.currentTimeMillis() >= deadlineMillis);
    }

    @Override
    public boolean isOwnedBy(QueueItem session) {
        return this.session == session;
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return childSource.createPeriod(id, allocator, startPositionUs);
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void onChildSourceInfoRefreshed(Integer id, MediaSource mediaSource,
                                           Timeline timeline) {
        // The child's timeline is passed through as is, so this source's timeline matches the
        // child's.
        refreshSourceInfo(timeline);
    }

    @Override
    public void prepareSourceInternal(TransferListener listener) {
        super.prepareSourceInternal(listener);
        // The super call sets up the handler and listener that prepareChildSource relies on; the
        // child is registered under id 0, its only id.
        prepareChildSource(0, childSource);
    }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) {
        childSource.releasePeriod(mediaPeriod);
    }
}
