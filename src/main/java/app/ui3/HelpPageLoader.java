package app.ui3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import app.common.Settings2;

/**
 * Loads the help screen's page into its web view, through the screen's client: the site's page,
 * with the extra request headers when there are any. The screen's closing action (a
 * HelpPostRunnable) is kept as done for the page's end.
 */
public final class HelpPageLoader {
    public Runnable done;

    public void loadHelpPage(WebView view, WebViewClient client, Runnable done, Map<String, String> headers) {
        this.done = done;
        view.setWebViewClient(client);
        view.loadUrl(Settings2.baseUrl, headers == null ? Collections.emptyMap() : headers);
    }

    /** The same page, for a screen opened by a share. */
    public void loadSharePage(WebView view, WebViewClient client, Runnable done) {
        loadHelpPage(view, client, done, null);
    }
}
