package app.async;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import app.extractor.CookieUtils;
import app.ui3.AppContext;
import app.ui3.AppServices;
import app.ui3.FeedRepository;
import app.ui3.TaggedList;
import app.ui3.VideoPlayerPresenter;
import app.webview.ConnectivityWebViewClient;
import app.webview.MultiTaskRunnable;

/**
 * A small job run off the main thread, chosen by {@code kind}; {@code result} is the object it
 * works for and {@code arg} the string or list it was given.
 * Kind 2 runs at each page start of a {@link ConnectivityWebViewClient}: once the page's session
 * cookie differs from the one the client last saw, the client is ready and its finish callback
 * runs ({@link MultiTaskRunnable} kind 0). Kind 10 loads a channel's videos for the channel screen
 * (DependencyHolder.refreshVideos): its listing, fetched by the channel's id as the feed fetches a
 * key, goes to the screen's presenter as the channel's loaded list. The first commit holds no work
 * for the other kinds (7, 12, 13, 14 and the page loads of the one-argument form), so they run nothing.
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
        if (kind == 10) {
            return ((FeedRepository) AppServices.sharedService().queue).fetchItems((String) arg);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object done) {
        if (kind == 2) {
            AppContext.post(new MultiTaskRunnable(0, this, (Boolean) done));
        } else if (kind == 10) {
            ((VideoPlayerPresenter) result).register(new TaggedList(2, (String) arg, new ArrayList((List) done)));
        }
    }
}
