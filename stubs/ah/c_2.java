package ah;

/**
 * Stand-in for Firebase Crashlytics' session log (not served here): the text logged so far, or
 * null when nothing was logged.
 */
public interface c_2 {
    String g();
}
