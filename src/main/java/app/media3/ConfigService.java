package app.media3;

/**
 * A service that UrlInterceptor looks up by type in the service registry before it reads the
 * WebView's user agent; it calls none of its members.
 */
public final class ConfigService {
}
