package extractor;

import http.HttpRequestExecutor;

/**
 * What the extractor sends its requests with and asks for: the request executor and the content
 * language and country, set at start.
 */
public final class ExtractorConfig {
    public static HttpRequestExecutor downloader;
    public static Object language;
    public static Object country;
}
