/*
 * Placeholder source shared as a singleton. It belongs to no session, reports itself retainable
 * for every session, has no child and creates no period, and ignores child refresh and release
 * callbacks. Its MediaItem is built once from a PlaceholderItem pointing at the singleton.
 */
package media.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.Allocator;

import queue.QueueItem;

import app.media.mapping.PlaceholderItem;
import app.text.MediaUtils;

public final class EmptyMediaSource extends CompositeMediaSource<Void>
        implements SessionAwareSource {

    public static final EmptyMediaSource INSTANCE = new EmptyMediaSource();
    /**
     * Declared after INSTANCE, so static initialization passes the already-built singleton to the
     * PlaceholderItem.
     */
    public static final MediaItem mediaItem = MediaUtils.toMediaItem(
            new PlaceholderItem(INSTANCE));

    public EmptyMediaSource() { }

    @Override
    public boolean isRetainable(QueueItem session, boolean forRemoval) {
        // Returns true whatever the session or forRemoval flag.
        return true;
    }

    @Override
    public boolean isOwnedBy(QueueItem session) {
        return false;
    }

    @Override
    public MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator,
                                    long startPositionUs) {
        // Returns null; the source holds no media to play.
        return null;
    }

    @Override
    public MediaItem getMediaItem() {
        return mediaItem;
    }

    @Override
    public void onChildSourceInfoRefreshed(Void id, MediaSource mediaSource,
                                           Timeline timeline) { }

    @Override
    public void releasePeriod(MediaPeriod mediaPeriod) { }
}
