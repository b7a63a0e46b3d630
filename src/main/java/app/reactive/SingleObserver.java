package app.reactive;

import disposables.Disposable;

/**
 * Takes the one result of a single-result request: first the Disposable that cancels it, then
 * either the value or the error.
 */
public interface SingleObserver {
    void onSubscribe(Disposable d);

    void onSuccess(Object value);

    void onError(Throwable e);
}
