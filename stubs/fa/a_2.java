package fa;

/**
 * Stand-in for Firebase Crashlytics' crash data settings (not served here): c is the strategy
 * that trims a crash's stack trace.
 */
public final class a_2 {
    public rh.e_2 c;
}
