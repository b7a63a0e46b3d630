package observers;

import java.util.concurrent.atomic.AtomicInteger;

import sinks.EventSink;

/**
 * The state of a queue-draining stream: its done, cancelled and error marks, the count of drain
 * requests in progress (wip), and how each drained value is handed to the sink.
 */
public abstract class DrainState<T> {
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;
    public final AtomicInteger wip = new AtomicInteger();

    public abstract void accept(T value, EventSink<T> sink);
}
