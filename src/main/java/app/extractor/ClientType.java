package app.extractor;

/**
 * The web client that a page config is loaded as: desktop or mobile, each also in a variant that
 * never reads the cached config (the _NULL ones).
 */
public enum ClientType {
    DESKTOP, MOBILE, DESKTOP_NULL, MOBILE_NULL
}
