package operators;

import disposables.Disposable;
import reactive.Event;
import reactive.SourceStream;

/**
 * Mode 0: hands on the first value of the source and completes, letting the source go; a source
 * that ends without a value completes it empty.
 */
public final class ResultOperator extends SourceStream {
    public final SourceStream source;
    public final int mode;

    public ResultOperator(SourceStream source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public void subscribeActual(Event observer) {
        source.subscribe(new Event() {
            Disposable upstream;
            boolean done;

            @Override
            public void onSubscribe(Disposable d) {
                upstream = d;
                observer.onSubscribe(d);
            }

            @Override
            public void onNext(Object value) {
                if (!done) {
                    done = true;
                    upstream.dispose();
                    observer.onNext(value);
                    observer.onComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!done) {
                    done = true;
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (!done) {
                    done = true;
                    observer.onComplete();
                }
            }
        });
    }
}
