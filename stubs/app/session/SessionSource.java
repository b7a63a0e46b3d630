package app.session;

/**
 * Stand-in for the provider of Firebase Performance's session keeper (not served here): get()
 * gives it.
 */
public interface SessionSource {
    Object get();
}
