package app.ui3;

/**
 * The app's environment, which AppState holds once; the list loaders read it before they fetch.
 */
public final class AppEnvironment {
}
