package app.source;

/**
 * Stand-in for the provider of the Firebase app (Firebase is not served here): get() gives it.
 */
public interface ComponentSource {
    Object get();
}
