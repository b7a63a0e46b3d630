package gh;

/**
 * Stand-in for Firebase Crashlytics' settings (not served here): the settings that a report upload
 * waits for; a null one means none were fetched.
 */
public final class b_2 {
}
