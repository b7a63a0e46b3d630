package reactive;

import disposables.Disposable;

/**
 * Observes a stream: first the Disposable that cancels it, then its values, then either an error
 * or the completion.
 */
public interface Event {
    void onSubscribe(Disposable d);

    void onNext(Object value);

    void onError(Throwable e);

    void onComplete();
}
