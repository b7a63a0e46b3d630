package app.extractor;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that hands the page's start and finish on to the client it wraps.
 */
public class DelegatingWebViewClient extends WebViewClient {
    public final WebViewClient client;

    public DelegatingWebViewClient(WebViewClient client) {
        this.client = client;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        client.onPageFinished(view, url);
    }
}
