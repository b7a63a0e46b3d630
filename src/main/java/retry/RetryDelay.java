package retry;

import app.queue.RetryPolicy;

/**
 * A failed load of a queue entry: the entry, its error and the time (in milliseconds) from which
 * it may be tried again.
 */
public final class RetryDelay {
    public final RetryPolicy item;
    public final Throwable error;
    public final long retryAt;

    public RetryDelay(RetryPolicy item, Throwable error, long retryAt) {
        this.item = item;
        this.error = error;
        this.retryAt = retryAt;
    }
}
