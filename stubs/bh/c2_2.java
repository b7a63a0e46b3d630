package bh;

/**
 * Stand-in for Firebase Crashlytics' process details (not served here): the type of a process's
 * name, id and importance.
 */
public abstract class c2_2 {
}
