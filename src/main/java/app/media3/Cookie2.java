package app.media3;

/**
 * Plain holder for one cookie's fields.
 */
public final class Cookie2 {
    public String domain;
    public String path;
    public String value;
    public Boolean secure;
    public String name;
    /**
     * A caption track's fields, as the player client sets them on the tracks it lists: its URL,
     * label, language code and kind, and whether it is generated (fallback).
     */
    public String url, label, code, kind;
    public boolean fallback;
}
