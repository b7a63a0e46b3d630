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
}
