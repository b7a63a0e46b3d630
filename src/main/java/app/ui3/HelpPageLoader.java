package app.ui3;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import app.common.Settings2;

/**
 * Loads the help screen's page into its web view, through the screen's client: the site's page,
 * with the extra request headers when there are any. Nothing shows when the screen's closing
 * action (done) is due, so it is not run here.
 */
public final class HelpPageLoader {
    public void loadHelpPage(WebView view, WebViewClient client, Runnable done, Map<String, String> headers) {
        view.setWebViewClient(client);
        view.loadUrl(Settings2.baseUrl, headers == null ? Collections.emptyMap() : headers);
    }

    /** The same page, for a screen opened by a share. */
    public void loadSharePage(WebView view, WebViewClient client, Runnable done) {
        loadHelpPage(view, client, done, null);
    }
}
