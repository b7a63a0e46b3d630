package sources;

import java.util.NoSuchElementException;

import app.extractor.BaseRequestObservable;
import app.reactive.SingleObserver;
import disposables.EmptyDisposable;
import ps.k;

/**
 * The stream info of a play queue entry as a single result: the info that the entry was made
 * from, or an error when the entry no longer holds it (after it was copied for a launch).
 */
public final class StreamSource extends BaseRequestObservable {
    public final k info;

    public StreamSource(k info) {
        this.info = info;
    }

    @Override
    public void subscribeActual(SingleObserver observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        if (info != null) {
            observer.onSuccess(info);
        } else {
            observer.onError(new NoSuchElementException("no stream info"));
        }
    }
}
