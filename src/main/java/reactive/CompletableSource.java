package reactive;

import observers.CompletionObserver;

/**
 * Work without a value that tells the observer that subscribes to it when it completes or fails.
 */
public interface CompletableSource {
    void subscribe(CompletionObserver observer);
}
