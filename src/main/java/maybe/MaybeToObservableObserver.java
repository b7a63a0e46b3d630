package maybe;

import disposables.Disposable;
import reactive.Event;
import reactive.MaybeObserver;

/**
 * Hands a request of at most one value on to a stream's observer: the value followed by the
 * completion, the completion alone, or the error.
 */
public final class MaybeToObservableObserver implements MaybeObserver, Disposable {
    final Event downstream;
    Disposable upstream;

    public MaybeToObservableObserver(Event downstream) {
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        upstream = d;
        downstream.onSubscribe(this);
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onNext(value);
        downstream.onComplete();
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
