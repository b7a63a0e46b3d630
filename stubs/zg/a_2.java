package zg;

/**
 * Stand-in for Firebase Crashlytics' app data of a report (not served here); the report writer only
 * holds it.
 */
public final class a_2 {
}
