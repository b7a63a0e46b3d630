package app.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.rennolix.mp4mp3.app.PlayerView;

/**
 * The player page's web client: the page and what it opens stay in the player view; the page
 * reports that it is ready through the view's script bridge.
 */
public final class PlayerWebViewClient extends WebViewClient {
    public final PlayerView playerView;

    public PlayerWebViewClient(PlayerView playerView) {
        this.playerView = playerView;
    }

    /** WebViewHelper.loadPage's form: the helper is not kept, the view only when it is a player view. */
    public PlayerWebViewClient(WebViewHelper helper, WebView webView) {
        this(webView instanceof PlayerView ? (PlayerView) webView : null);
    }
}
