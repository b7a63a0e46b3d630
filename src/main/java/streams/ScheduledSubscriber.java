package streams;

import disposables.Disposable;
import reactive.Event;
import reactive.TaskHandle;

/**
 * Hands a stream's values, error and completion on to an observer on a scheduler's thread, in the
 * order they came; nothing more is handed on once it is disposed.
 */
public final class ScheduledSubscriber implements Event, Disposable {
    public final Event downstream;
    public final TaskHandle scheduler;
    volatile Disposable upstream;
    volatile boolean disposed;

    public ScheduledSubscriber(Event downstream, TaskHandle scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onNext(Object value) {
        post(() -> downstream.onNext(value));
    }

    @Override
    public void onError(Throwable e) {
        post(() -> downstream.onError(e));
    }

    @Override
    public void onComplete() {
        post(downstream::onComplete);
    }

    private void post(Runnable signal) {
        scheduler.schedule(() -> {
            if (!disposed) {
                signal.run();
            }
        });
    }

    @Override
    public void dispose() {
        disposed = true;
        Disposable u = upstream;
        if (u != null) {
            u.dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
