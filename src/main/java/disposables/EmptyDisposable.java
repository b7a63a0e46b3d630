package disposables;

import disposal.Cancellable;
import observers.CompletionObserver;
import reactive.Event;

/**
 * The disposable of a stream that has already ended, with the helpers that end an observer's
 * stream at once: onSubscribe with this, then the completion or the error.
 */
public enum EmptyDisposable implements Disposable, Cancellable {
    INSTANCE;

    public static void complete(Event observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void complete(CompletionObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    public static void error(Throwable e, Event observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    public static void error(Throwable e, CompletionObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(e);
    }

    @Override
    public void dispose() {
    }

    /** The stream it stands for has already ended. */
    @Override
    public boolean isDisposed() {
        return true;
    }
}
