/*
 * Exposes notifyVideoEnd to page JavaScript. WebView calls such methods on a background thread, so
 * it posts a DispatchRunnable to the main looper instead of acting directly.
 */
package app.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.task.DispatchRunnable;

public final class VideoEndBridge {
    public final NestedScrollWebView webView;

    public VideoEndBridge(NestedScrollWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void notifyVideoEnd() {
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(this, 10));
    }
}
