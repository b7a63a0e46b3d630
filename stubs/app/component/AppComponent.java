package app.component;

/**
 * Stand-in for the Firebase app object that the performance factory in app.ui5.FeedItemBinder
 * hands to AnalyticsStore; Firebase is not served here, and nothing reads it.
 */
public final class AppComponent {
}
