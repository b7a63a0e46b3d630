package mg;

/**
 * Stand-in for the Firebase app (Firebase is not served here): its name (b) and options (c). The
 * stand-in is never deleted, so a() finds it usable.
 */
public final class h_2 {
    public final String b;
    public final Options c;

    public h_2(String b, String applicationId) {
        this.b = b;
        this.c = new Options(applicationId);
    }

    /** Checks that the app is still usable. */
    public void a() {
    }

    /** The app's options: its application id (b). */
    public static final class Options {
        public final String b;

        public Options(String b) {
            this.b = b;
        }
    }
}
