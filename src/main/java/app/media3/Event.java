package app.media3;

/** A service that the version job looks up by type in the service registry; it calls none of its members. */
public final class Event {
}
