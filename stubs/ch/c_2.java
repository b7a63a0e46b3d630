package ch;

/**
 * Stand-in for Firebase Crashlytics' report JSON encoder (not served here): the report sender
 * holds one; reports go out as their own JSON text.
 */
public final class c_2 {
}
