/*
 * Watches a WebView's page events and backs out of pages that isRedirectUrl accepts. When such a
 * page finishes loading, loading stops and the WebView goes back. The activity finishes instead
 * when there is no history and the current page is itself such a URL. Mode 0 looks for an embedded
 * target parameter on known hosts; other modes defer to QueryUrlClient.extractQueryParam. onReset
 * raises the navigating flag and onResourceLoaded clears it.
 */
package app.jsbridge;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.util6.CollectionUtils2;
import strings.StringDecoder;

public final class WebBackHandler extends BaseWebEventAdapter {
    public final int mode;
    public boolean navigating;
    public final HomeActivity activity2;

    private final void onLoad(String url) {
    }

    @Override
    public final void onPageStateChanged(String url, boolean loading) {
        // Only finished loads are handled; pages that are still loading are ignored.
        if (loading || !this.isRedirectUrl(url)) {
            return;
        }
        if (this.navigating) {
            switch (this.mode) {
                case 0:
                    StringDecoder.decode(-2358853351443572L, StringDecoder.table);
                    break;
                default:
                    StringDecoder.decode(-2711732159450228L, StringDecoder.table);
                    break;
            }
        }
        this.webView.stopLoading();
        // Finishing covers the case where the redirect page is the first history entry, since
        // there is nothing to go back to.
        if (!this.webView.canGoBack() && this.isRedirectUrl(this.webView.getUrl())) {
            this.activity2.finish();
            return;
        }
        this.webView.goBack();
        // onLoad runs on the main thread 200 ms after going back.
        new Handler(Looper.getMainLooper()).postDelayed(() -> onLoad(url), 200);
    }

    @Override
    public final void onResourceLoaded() {
        this.navigating = false;
    }

    @Override
    public final void onReset() {
        this.navigating = true;
    }

    @Override
    public void onScriptMessage(String message) {
        switch (this.mode) {
            default:
        }
    }

    public final boolean isRedirectUrl(String url) {
        String parsedUrl;
        switch (this.mode) {
            case 0:
                String[] table = StringDecoder.table;
                String path = StringDecoder.decode(-2395665516137588L, table);
                parsedUrl = null;
                // Only http or https URLs on hosts accepted by CollectionUtils2.isKnownHost are
                // inspected, and the two decoded URLs are excluded outright.
                if (URLUtil.isNetworkUrl(url) && CollectionUtils2.isKnownHost(url)) {
                    if (!TextUtils.equals(url, StringDecoder.decode(-2395974753782900L, table)) &&
                            !TextUtils.equals(url, StringDecoder.decode(-2396125077638260L, table))) {
                        Uri uri = Uri.parse(url);
                        String path2 = uri.getPath();
                        String paramValue = uri.getQueryParameter(StringDecoder.decode(-2396262516591732L, table));
                        // The target comes from the query parameter only when the path equals the
                        // decoded path.
                        if (TextUtils.equals(path2, path) && !TextUtils.isEmpty(paramValue)) {
                            parsedUrl = paramValue;
                        } else {
                            // The target may also be carried inside the fragment
                            paramValue = uri.getFragment();
                            if (!TextUtils.isEmpty(paramValue)) {
                                uri = Uri.parse(paramValue);
                                path2 = uri.getPath();
                                paramValue = uri.getQueryParameter(StringDecoder.decode(-2396283991428212L, table));
                                if (TextUtils.equals(path2, path) && !TextUtils.isEmpty(paramValue)) {
                                    parsedUrl = paramValue;
                                }
                            }
                        }
                    }
                }
                if (parsedUrl == null || URLUtil.isNetworkUrl(parsedUrl)) {
                    break;
                }
                return true;
            default:
                // Any non-null result from QueryUrlClient.extractQueryParam counts as a redirect.
                parsedUrl = QueryUrlClient.extractQueryParam(url);
                if (parsedUrl == null) {
                    break;
                }
                return true;
        }
        return false;
    }


    public WebBackHandler(HomeActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity2 = activity;
    }
}
