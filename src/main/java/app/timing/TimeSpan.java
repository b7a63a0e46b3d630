/*
 * Immutable start and end pair; start after end is not rejected.
 */
package app.timing;

public final class TimeSpan {
    public final long end;
    public final long start;

    public TimeSpan(final long start, final long end) {
        this.start = start;
        this.end = end;
    }
}
