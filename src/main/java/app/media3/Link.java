/*
 * Plain holder pairing a display label with a url, with no behavior.
 */
package app.media3;

public final class Link {
    public String label;
    public String url;
}
