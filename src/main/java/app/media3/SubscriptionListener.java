package app.media3;

/** A service that the startup task looks up by type in the service registry; it calls none of its members. */
public final class SubscriptionListener {
}
