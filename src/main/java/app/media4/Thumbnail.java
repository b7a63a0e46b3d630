package app.media4;

/** A thumbnail that the page reports (the bridge's message 8). */
public final class Thumbnail {
}
