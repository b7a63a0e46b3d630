package gh;

/**
 * Stand-in for Firebase Crashlytics' settings source (not served here): b() gives the settings
 * that the report queue reads.
 */
public interface d_2 {
    Object b();
}
