package app.media4;

/**
 * A download waiting for its format to be chosen: its type (5 when the home screen owns it, else a
 * download prompt), that owner, and whether the chosen stream is fetched at once rather than through
 * the shared download start.
 */
public final class MediaFormat2 {
    public int type;
    public Object owner;
    public boolean downloadDirectly;
}
