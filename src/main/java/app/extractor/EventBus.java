package app.extractor;

import android.os.Handler;
import android.os.Looper;

import app.sync.DelegatingHandler;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import reactive.Observable;
import reactive.Scheduler;
import reactive.Subscription;

/**
 * The app-wide event bus: post and emit hand each TimedEvent, by its code, to the listeners that
 * watch the bus (the screens' observe calls), in the order that they were added.
 */
public final class EventBus {
    public static final EventBus instance = new EventBus();
    /**
     * The scheduler that the screens observe the bus on, the main thread's: the bus's scheduler
     * reads it as its target, its dispatcher as its scheduler.
     */
    public static final DelegatingHandler scheduler = new DelegatingHandler(new Scheduler(task -> new Handler(Looper.getMainLooper()).post(task)), 0);
    public static final DelegatingHandler dispatcher = scheduler;

    final CopyOnWriteArrayList<Consumer<TimedEvent>> listeners = new CopyOnWriteArrayList<>();

    /**
     * The stream of the events posted with this code from the moment of subscribing; cancelling the
     * subscription removes its listener from the bus.
     */
    public final Observable observe(int code) {
        return new Observable(listener -> {
            Consumer<TimedEvent> filter = event -> {
                if (event.code == code) {
                    listener.accept(event);
                }
            };
            listeners.add(filter);
            return new Subscription() {
                @Override
                public void unsubscribe() {
                    listeners.remove(filter);
                }

                @Override
                public boolean isUnsubscribed() {
                    return !listeners.contains(filter);
                }
            };
        });
    }

    /** The same as observe. */
    public final Observable on(int code) {
        return observe(code);
    }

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
