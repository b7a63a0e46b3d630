package app.webview;

import android.os.AsyncTask;

/**
 * The task that a finished page starts (WebViewClientAdapter kind 1, kind 3 here). It holds the
 * page's url and its kind; no caller shows more of its work.
 */
public final class UrlTask extends AsyncTask {
    public final String url;
    public final int kind;

    public UrlTask(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return null;
    }
}
