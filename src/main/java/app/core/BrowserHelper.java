package app.core;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The home screen's web page helper: its client runs a click that waits for the page (a
 * PendingAction) once, when the next page has loaded.
 */
public final class BrowserHelper {
    public final Client client = new Client();

    public static final class Client extends WebViewClient {
        public Runnable pendingAction;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Runnable action = this.pendingAction;
            if (action != null) {
                this.pendingAction = null;
                action.run();
            }
        }
    }
}
