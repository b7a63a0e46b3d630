package observable;

import java.util.concurrent.atomic.AtomicInteger;

import disposables.Disposable;
import reactive.Event;

/**
 * Hands one known value to an observer when run, then completes it; once disposed, neither is
 * handed on.
 */
public final class ScalarDisposable extends AtomicInteger implements Disposable, Runnable {
    static final int START = 0;
    static final int ON_NEXT = 1;
    static final int DONE = 2;

    final Object value;
    final Event observer;

    public ScalarDisposable(Object value, Event observer) {
        this.value = value;
        this.observer = observer;
    }

    @Override
    public void run() {
        if (compareAndSet(START, ON_NEXT)) {
            observer.onNext(value);
            if (compareAndSet(ON_NEXT, DONE)) {
                observer.onComplete();
            }
        }
    }

    @Override
    public void dispose() {
        set(DONE);
    }

    @Override
    public boolean isDisposed() {
        return get() == DONE;
    }
}
