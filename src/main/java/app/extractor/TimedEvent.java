package app.extractor;

import android.os.SystemClock;

/**
 * An event for the EventBus: its code, an optional value and extra, and the uptime at which it was
 * made.
 */
public final class TimedEvent {
    public final int code;
    public final Object value;
    public final Object extra;
    public final long timestamp = SystemClock.uptimeMillis();

    public TimedEvent(int code, Object value, Object extra) {
        this.code = code;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "TimedEvent{code=" + code + ", value=" + value + ", extra=" + extra + ", timestamp=" + timestamp + '}';
    }
}
