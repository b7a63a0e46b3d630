package observers;

import disposal.Cancellable;

/**
 * Observes work that completes or fails without a value; onSubscribe hands over the means to
 * cancel it.
 */
public interface CompletionObserver {
    void onSubscribe(Cancellable cancellable);

    void onComplete();

    void onError(Throwable e);
}
