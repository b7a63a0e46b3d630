package zg;

/**
 * Stand-in for Firebase Crashlytics' settings controller (not served here); the report store only
 * holds it.
 */
public final class i_2 {
}
