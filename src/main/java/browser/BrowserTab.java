package browser;

import android.webkit.WebView;

/**
 * A browser tab of the main screen: its web view and the address of the page it shows.
 */
public class BrowserTab {
    public WebView webView;
    public String url;
}
