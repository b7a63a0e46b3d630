package zg;

/**
 * Stand-in for Firebase Crashlytics' installation ids (not served here): the report writer is
 * made with it; with no sign-in service there is no id to give.
 */
public final class y_2 {
}
