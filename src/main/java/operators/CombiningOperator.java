package operators;

import app.extractor.BaseRequestObservable;
import app.reactive.SingleObserver;
import disposables.Disposable;
import functions.Function;
import reactive.Event;
import reactive.ObservableSource;
import reactive.SourceStream;

/**
 * Mode 1: waits for a single-result request, then hands on the values of the stream that the
 * Function makes of its result. The request's error, or a failing Function, ends it with that error.
 */
public final class CombiningOperator extends SourceStream {
    public final int mode;
    public final BaseRequestObservable source;
    public final Function mapper;

    public CombiningOperator(int mode, BaseRequestObservable source, Function mapper) {
        this.mode = mode;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Event observer) {
        source.subscribeSafely(new Inner(observer));
    }

    /** Observes the request, then the stream made of its result, for one observer. */
    final class Inner implements SingleObserver, Event, Disposable {
        final Event downstream;
        volatile Disposable current;
        volatile boolean disposed;

        Inner(Event downstream) {
            this.downstream = downstream;
        }

        private void setCurrent(Disposable d) {
            current = d;
            if (disposed) {
                d.dispose();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            boolean first = current == null;
            setCurrent(d);
            if (first) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object value) {
            ObservableSource next;
            try {
                next = (ObservableSource) mapper.apply(value);
            } catch (Throwable e) {
                downstream.onError(e);
                return;
            }
            next.subscribe(this);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = current;
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
