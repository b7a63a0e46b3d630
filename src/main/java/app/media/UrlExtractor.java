package app.media;

import android.webkit.WebView;

import app.task.DispatchRunnable;
import app.web.StringCallback;

/**
 * The page's console listener (WebViewHelper.loadPage): each line the page's script reports is
 * kept as the page's url, and the page's task runs on the web view's thread.
 */
public final class UrlExtractor implements StringCallback {
    public final WebView webView;
    public final DispatchRunnable task;
    public String url;

    public UrlExtractor(WebView webView, DispatchRunnable task) {
        this.webView = webView;
        this.task = task;
    }

    @Override
    public void accept(String s) {
        this.url = s;
        this.webView.post(this.task);
    }
}
