package app.core;

import java.util.concurrent.TimeUnit;

import app.network.ExtractionException;
import functions.Consumer;
import functions.Function;
import functions.Predicate;
import app.queue.RetryPolicy;
import retry.ErrorWrapper;
import retry.RetryDelay;

// Rx callbacks bound to a retry policy: test() checks the elapsed value, apply() turns an error
// into a RetryDelay and accept() hands errors to the policy.
public final class RetryErrorHandler implements Predicate, Function, Consumer {
    public final RetryPolicy config;

    public RetryErrorHandler(RetryPolicy policy) {
        this.config = policy;
    }

    @Override
    public final void accept(Object obj) {
        // The Throwable cast fails for any other value passed in.
        RetryPolicy.recordError(this.config, (Throwable) obj);
    }

    // Extraction errors get Long.MAX_VALUE; any other error gets the current time plus three seconds.
    @Override
    public final Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        RetryPolicy policy = this.config;
        if (th instanceof ExtractionException) {
            // Long.MAX_VALUE puts the retry time out of reach, so extraction errors are in effect
            // never retried.
            return new RetryDelay(policy, new ErrorWrapper(th), Long.MAX_VALUE);
        }
        // Example: an error at t=1,000,000 ms becomes eligible for retry at 1,003,000.
        return new RetryDelay(policy, new Exception(th), System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(3L, TimeUnit.SECONDS));
    }

    // True once the elapsed value exceeds 5000 or a quarter of the timeout scaled by 1000.
    @Override
    public final boolean test(Object obj) {
        StreamHistoryEntry header = (StreamHistoryEntry) obj;
        long adjustTimeout = this.config.getTimeout();
        long elapsed = header.elapsed;
        // Example: a timeout of 8 gives 8*1000/4 = 2000, so an elapsed value of 2001 passes. A
        // timeout of 20 or more leaves 5000 as the only limit.
        return elapsed > 5000L || elapsed > adjustTimeout * 1000L / 4L;
    }
}
