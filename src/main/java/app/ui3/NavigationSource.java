package app.ui3;

/**
 * How a screen was reached: at the app's launch, from a search, or from the favorites.
 */
public enum NavigationSource {
    APP_LAUNCH,
    SEARCH_OPEN,
    FAVORITES_OPEN
}
