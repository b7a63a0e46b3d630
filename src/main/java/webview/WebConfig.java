package webview;

/**
 * The web page settings that the page loaders read: {@code urlSuffix} is added to a URL that
 * {@code app.extractor.LoadUrlRunnable} loads with a variant other than 0. Nothing sets it yet,
 * so it adds nothing.
 */
public final class WebConfig {
    public static String urlSuffix = "";
}
