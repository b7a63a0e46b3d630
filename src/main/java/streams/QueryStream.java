package streams;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import disposables.Disposable;
import reactive.Event;
import reactive.Scheduler;
import reactive.SourceStream;

/**
 * A database query's result as a stream: the query runs on the scheduler when the stream is
 * subscribed to, and again each time one of its tables changes, until the subscription is
 * disposed. A failing query ends the stream with its error.
 */
public final class QueryStream extends SourceStream {
    public final RoomDatabase database;
    public final String[] tables;
    public final Callable<?> query;
    public final Scheduler scheduler;

    public QueryStream(RoomDatabase database, String[] tables, Callable<?> query, Scheduler scheduler) {
        this.database = database;
        this.tables = tables;
        this.query = query;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Event observer) {
        Watch watch = new Watch(observer);
        observer.onSubscribe(watch);
        scheduler.schedule(() -> {
            if (!watch.disposed) {
                database.getInvalidationTracker().addObserver(watch);
                watch.run();
            }
        });
    }

    /** Runs the query for one observer, and again when the tables change. */
    final class Watch extends InvalidationTracker.Observer implements Disposable, Runnable {
        final Event downstream;
        volatile boolean disposed;

        Watch(Event downstream) {
            super(tables);
            this.downstream = downstream;
        }

        @Override
        public void onInvalidated(@NonNull Set<String> changed) {
            scheduler.schedule(this);
        }

        @Override
        public void run() {
            if (disposed) {
                return;
            }
            Object result;
            try {
                result = query.call();
            } catch (Exception e) {
                dispose();
                downstream.onError(e);
                return;
            }
            downstream.onNext(result);
        }

        @Override
        public void dispose() {
            disposed = true;
            database.getInvalidationTracker().removeObserver(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
