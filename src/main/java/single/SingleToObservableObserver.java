package single;

import app.reactive.SingleObserver;
import disposables.Disposable;
import reactive.Event;

/**
 * Hands a single-result request on to a stream's observer: the result as its one value followed
 * by the completion, or the error.
 */
public final class SingleToObservableObserver implements SingleObserver, Disposable {
    final Event downstream;
    Disposable upstream;

    public SingleToObservableObserver(Event downstream) {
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
