package app.async;

/**
 * The view of its data that BufferedSource2 keeps beside its count of pending bytes. The first
 * commit calls no member of it.
 */
public final class ParcelableTimestamp {
}
