package ah;

/**
 * Stand-in for Firebase Crashlytics' session data (not served here): b holds the session's log.
 */
public final class e_2 {
    public Object b;
}
