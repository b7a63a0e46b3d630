package app.async;

import ps.AudioTrack2;

/** Holds a value together with the time at which it expires. */
public final class ExpiringValue {

    public final long expiresAt;
    public final AudioTrack2 payload;

    public ExpiringValue(AudioTrack2 payload, long timeout) {
        // A timeout of 60000 at time 1000 gives expiresAt 61000.
        this.expiresAt = System.currentTimeMillis() + timeout;
        this.payload = payload;
    }

    /** @return {@code true} if the value has expired */
    public static boolean isExpired(ExpiringValue value) {
        // Strictly after expiresAt, so at exactly expiresAt the value still counts as live.
        return System.currentTimeMillis() > value.expiresAt;
    }
}
