package request;

/**
 * Binds a callback to the registry that owns it, so that a screen can later remove the callback
 * from that registry.
 */
public final class UrlExtractor {
    public Object callback;
    public Object owner;
}
