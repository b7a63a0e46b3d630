/*
 * Wraps one unshuffled ConcatenatingMediaSource of session-aware sources. add and replaceAt are
 * synchronized on the playlist; getSourceAt is not.
 */
package media.source;

import android.os.Handler;

import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ShuffleOrder;

import app.media.mapping.MappingFunction;
import app.text.MediaUtils;

public final class Playlist {

    /**
     * Not atomic, with a shuffle order that starts empty.
     */
    public final ConcatenatingMediaSource mediaSources =
            new ConcatenatingMediaSource(false,
                    new ShuffleOrder.UnshuffledShuffleOrder(0));

    public Playlist() {}

    public synchronized void add(SessionAwareSource mediaSource) {
        mediaSources.addMediaSource(mediaSource);
    }

    public SessionAwareSource getSourceAt(int index) {
        // An out-of-range index gives null. Otherwise the source comes from the tag of its
        // MediaItem through MappingFunction(3), or null if that yields nothing.
        return (index < 0 || index >= mediaSources.getSize()) ? null :
                (SessionAwareSource) MediaUtils.getTrackTag(mediaSources.getMediaSource(index).getMediaItem())
                .flatMap(new MappingFunction(3))
                .orElse(null);
    }

    public synchronized void replaceAt(int index, SessionAwareSource newMediaSource,
                                       Handler handler,
                                       Runnable runner) {
        // Out-of-range indexes are ignored and the callback is not posted.
        if(index < 0 || index >= mediaSources.getSize()) return;

        // Inserting after the old entry and then removing it leaves the new source at index. With
        // size 3 and index 1, the add gives 4 entries with the new source at 2, and the removal
        // shifts it to 1. runner is posted on handler when the removal completes.
        mediaSources.addMediaSource(index + 1, newMediaSource);
        mediaSources.removeMediaSource(index, handler, runner);
    }
}
