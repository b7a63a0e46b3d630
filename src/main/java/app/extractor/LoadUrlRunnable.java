/*
 * Loads a URL into a WebView when run. Variant 0 loads the URL as given, and any other variant
 * appends WebConfig.urlSuffix first.
 */
package app.extractor;

import android.webkit.WebView;

import webview.WebConfig;

public final class LoadUrlRunnable implements Runnable {
    public final int variant;
    public final WebView webView;
    public final String url;

    public LoadUrlRunnable(WebView webView, String str, int i) {
        this.variant = i;
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final void run() {
        // Variant 1 and the default branch behave the same; every branch catches any exception
        // from loadUrl and prints it, so a failed load never escapes run.
        switch (this.variant) {
            case 0:
                try {
                    this.webView.loadUrl(this.url);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    // If the suffix is null, Java string concatenation appends the text "null".
                    this.webView.loadUrl(this.url + WebConfig.urlSuffix);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                try {
                    this.webView.loadUrl(this.url + WebConfig.urlSuffix);
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
        }
    }
}
