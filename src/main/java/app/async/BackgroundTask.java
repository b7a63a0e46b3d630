package app.async;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.extractor.CookieUtils;
import app.ui3.AppContext;
import app.webview.ConnectivityWebViewClient;
import app.webview.MultiTaskRunnable;

/**
 * A small job run off the main thread, chosen by {@code kind}; {@code result} is the object it
 * works for and {@code arg} the string or list it was given.
 * Kind 2 runs at each page start of a {@link ConnectivityWebViewClient}: once the page's session
 * cookie differs from the one the client last saw, the client is ready and its finish callback
 * runs ({@link MultiTaskRunnable} kind 0). The first commit holds no work for the other kinds
 * (7, 10, 12, 13, 14 and the page loads of the one-argument form), so they run nothing.
 */
public final class BackgroundTask extends AsyncTask<Object, Object, Object> {
    public final int kind;
    public final Object result;
    public final Object arg;

    public BackgroundTask(int kind, Object target, Object arg) {
        this.kind = kind;
        this.result = target;
        this.arg = arg;
    }

    public BackgroundTask(Object target, Object arg, int kind) {
        this(kind, target, arg);
    }

    public BackgroundTask(Object target) {
        this(0, target, null);
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (kind == 2) {
            final ConnectivityWebViewClient client = (ConnectivityWebViewClient) result;
            final String cookie = CookieUtils.readSessionCookie();
            if (!client.ready && !TextUtils.equals(client.baseUrl, cookie)) {
                client.baseUrl = cookie;
                client.ready = true;
                return true;
            }
            return false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object done) {
        if (kind == 2) {
            AppContext.post(new MultiTaskRunnable(0, this, (Boolean) done));
        }
    }
}
