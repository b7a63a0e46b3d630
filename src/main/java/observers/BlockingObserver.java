package observers;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import disposables.internal.DisposableHelper;
import notification.NotificationLite;
import reactive.Event;

/**
 * Puts each signal of the stream, as a NotificationLite, in the queue that a blocking loop takes
 * from; disposing it puts TERMINATED there, so that the loop stops.
 */
public final class BlockingObserver extends AtomicReference<Disposable> implements Event, Disposable {
    public static final Object TERMINATED = new Object();

    public final Queue<Object> queue;

    public BlockingObserver(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object value) {
        queue.offer(NotificationLite.next(value));
    }

    @Override
    public void onError(Throwable e) {
        queue.offer(NotificationLite.error(e));
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public void dispose() {
        if (DisposableHelper.dispose(this)) {
            queue.offer(TERMINATED);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
