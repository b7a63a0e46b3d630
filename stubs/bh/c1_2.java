package bh;

/**
 * Stand-in for Firebase Crashlytics' event log (not served here): the text of the log that goes
 * with an event.
 */
public final class c1_2 {
    public final String a;

    public c1_2(String a) {
        this.a = a;
    }
}
