package buffer;

import java.util.concurrent.TimeUnit;

import locale.LocaleHolder;

/**
 * The bounds of a buffer limited in size and in age: limit entries, maxAge in unit, and the holder
 * whose clock tells the age.
 */
public final class TimedBuffer implements Buffer {
    public final int limit;
    public final long maxAge;
    public final TimeUnit unit;
    public final LocaleHolder holder;

    public TimedBuffer(int limit, long maxAge, TimeUnit unit, LocaleHolder holder) {
        this.limit = limit;
        this.maxAge = maxAge;
        this.unit = unit;
        this.holder = holder;
    }
}
