package request;

/**
 * Stand-in for Firebase Crashlytics' time provider (not served here): the current time that the
 * settings' expiry counts from.
 */
public interface RequestContext {
    long getCurrentTimeMillis();
}
