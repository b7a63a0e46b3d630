package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.extractor.DelegatingWebViewClient;

/**
 * Hands the page's start and finish on to the client it wraps, and runs the callback once the
 * page has finished loading (WebViewHelper.clearAndLoad installs it before it loads the page).
 */
public final class LoadedWebViewClient extends DelegatingWebViewClient {
    public final Runnable callback;

    public LoadedWebViewClient(WebViewClient client, Runnable callback) {
        super(client);
        this.callback = callback;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (callback != null) {
            callback.run();
        }
    }
}
