package streams;

import disposables.Disposable;
import functions.Function;
import functions.Predicate;
import reactive.Event;
import reactive.SourceStream;

/**
 * One step chained onto a stream, by mode: 0 subscribes to the source on a scheduler's thread,
 * 1 hands on only the values that a Predicate passes, 2 hands on what a Function turns each value
 * into. A failing Predicate or Function ends the stream with its error.
 */
public final class ChainedStream extends SourceStream {
    public final SourceStream source;
    public final Object operand;
    public final int mode;

    public ChainedStream(SourceStream source, Object operand, int mode) {
        this.source = source;
        this.operand = operand;
        this.mode = mode;
    }

    @Override
    public void subscribeActual(Event observer) {
        Step step = new Step(this, observer);
        if (mode == 0) {
            observer.onSubscribe(step);
            step.task = ((app.reactive.Scheduler) operand).schedule(() -> source.subscribe(step));
        } else {
            source.subscribe(step);
        }
    }

    /** Observes the source for one downstream observer. */
    static final class Step implements Event, Disposable {
        final ChainedStream parent;
        final Event downstream;
        volatile Disposable upstream;
        volatile Disposable task;
        volatile boolean disposed;
        boolean done;

        Step(ChainedStream parent, Event downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            if (disposed) {
                d.dispose();
            } else if (parent.mode != 0) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            if (done) {
                return;
            }
            Object out = value;
            try {
                if (parent.mode == 1) {
                    if (!((Predicate) parent.operand).test(value)) {
                        return;
                    }
                } else if (parent.mode == 2) {
                    out = ((Function) parent.operand).apply(value);
                }
            } catch (Throwable e) {
                dispose();
                onError(e);
                return;
            }
            downstream.onNext(out);
        }

        @Override
        public void onError(Throwable e) {
            if (!done) {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable t = task;
            if (t != null) {
                t.dispose();
            }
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
}
