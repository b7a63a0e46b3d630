package bh;

/**
 * Stand-in for Firebase Crashlytics' session event type (Crashlytics is not served here): the base
 * of an event that a crash report holds.
 */
public abstract class j2_2 {
}
