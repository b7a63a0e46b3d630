package app.extractor;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/**
 * The app-wide event bus: post and emit hand each TimedEvent, by its code, to the listeners that
 * watch the bus (the screens' observe calls), in the order that they were added.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();

    final CopyOnWriteArrayList<Consumer<TimedEvent>> listeners = new CopyOnWriteArrayList<>();

    /** Sends an event with only its code. */
    public final void post(int code) {
        emit(new TimedEvent(code, null, null));
    }

    /** Sends the event as it is; the same as emit. */
    public final void post(TimedEvent event) {
        emit(event);
    }

    /** Sends the event to every listener. */
    public final void emit(TimedEvent event) {
        for (Consumer<TimedEvent> listener : listeners) {
            listener.accept(event);
        }
    }
}
