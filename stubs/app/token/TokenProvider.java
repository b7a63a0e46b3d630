package app.token;

/**
 * Stand-in for the Firebase installations service that AnalyticsStore is built with; Firebase is
 * not served here, and nothing asks it for a token.
 */
public interface TokenProvider {
}
