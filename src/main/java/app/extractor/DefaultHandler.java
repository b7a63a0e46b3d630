package app.extractor;

/**
 * The handler that HandlerRegistry holds by default, under the name that BaseWebView looks up.
 */
public final class DefaultHandler {
}
