package queue;

import app.queue.RetryPolicy;

import ps.k;

/**
 * The play-queue entry under the name that the media sources use: an app.queue.RetryPolicy made
 * from a stream's info.
 */
public final class QueueItem extends RetryPolicy {
    public QueueItem(k info) {
        super(info);
    }
}
