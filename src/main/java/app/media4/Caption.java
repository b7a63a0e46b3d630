package app.media4;

/** A caption track that the page reports (the bridge's message 19). */
public final class Caption {
}
