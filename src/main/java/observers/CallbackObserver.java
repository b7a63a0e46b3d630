package observers;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import disposables.internal.DisposableHelper;
import functions.Action;
import functions.Consumer;
import reactive.Event;

/**
 * Hands a stream's subscription, values, error and completion to four callbacks. A failing value
 * callback ends the subscription and goes to the error callback; nothing is handed on after the end.
 */
public final class CallbackObserver extends AtomicReference<Disposable> implements Event, Disposable {
    public final Consumer onNext;
    public final Consumer onError;
    public final Action onComplete;
    public final Consumer onSubscribe;

    public CallbackObserver(Consumer onNext, Consumer onError, Action onComplete, Consumer onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.setOnce(this, d)) {
            try {
                onSubscribe.accept(this);
            } catch (Throwable ex) {
                d.dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onNext(Object value) {
        if (!isDisposed()) {
            try {
                onNext.accept(value);
            } catch (Throwable ex) {
                get().dispose();
                onError(ex);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            onError.accept(e);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            onComplete.call();
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
