/*
 * MediaSource tied to a queue session, reporting ownership and whether it is retainable.
 */
package media.source;

import com.google.android.exoplayer2.source.MediaSource;

import queue.QueueItem;

public interface SessionAwareSource extends MediaSource {
    boolean isRetainable(QueueItem session, boolean forRemoval);
    boolean isOwnedBy(QueueItem session);
}
