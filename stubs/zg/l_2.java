package zg;

/**
 * Stand-in for Firebase Crashlytics' report upload step (not served here): holds the controller
 * whose reports it sends once the settings are fetched.
 */
public final class l_2 {
    public final p_2 l;

    public l_2(p_2 l) {
        this.l = l;
    }
}
