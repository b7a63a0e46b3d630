package app.ui3;

/**
 * The header of a share helper's requests; it refers back to the helper that owns it.
 */
public final class Header {
    public Object owner;
}
