package notification;

import java.io.Serializable;

import reactive.Event;

/**
 * A stream's signals as plain objects in a queue: a value stands for itself, the completion is
 * COMPLETE and an error is wrapped, so that one queue holds all three in order.
 */
public enum NotificationLite {
    COMPLETE;

    /** An error as a queued signal. */
    static final class ErrorNotification implements Serializable {
        final Throwable e;

        ErrorNotification(Throwable e) {
            this.e = e;
        }
    }

    public static Object next(Object value) {
        return value;
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable e) {
        return new ErrorNotification(e);
    }

    /**
     * Hands the signal to the observer; true when it ended the stream (a completion or an error).
     */
    public static boolean acceptFull(Object o, Event observer) {
        if (o == COMPLETE) {
            observer.onComplete();
            return true;
        } else if (o instanceof ErrorNotification) {
            observer.onError(((ErrorNotification) o).e);
            return true;
        }
        observer.onNext(o);
        return false;
    }
}
