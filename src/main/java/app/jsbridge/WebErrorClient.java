/*
 * A WebView adapter that reads error codes, status codes and request URLs without acting on them.
 * Each changed URL that JsonParser accepts and that has a host is passed to the cache of the
 * UrlResolver held in the app config.
 */
package app.jsbridge;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import app.core.AppHelper;
import app.parser.JsonParser;
import app.resolver.UrlResolver;
import app.state.AppState;
import strings.StringDecoder;

public final class WebErrorClient extends BaseWebEventAdapter {

    @Override
    public final void onRequestError(WebResourceRequest request, WebResourceError error) {
        // WebResourceError.getErrorCode is only available from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= 23) {
            if (error != null) {
                error.getErrorCode();
            }
            StringDecoder.warm(-2680722495573108L);
            if (request != null) {
                Uri url = request.getUrl();
                if (url != null) {
                    url.toString();
                    url.getHost();
                }
            }
        }
    }

    @Override
    public final void onHttpResponse(WebResourceRequest request, WebResourceResponse response) {
        if (response != null) {
            response.getStatusCode();
        }
        StringDecoder.warm(-2680722495573108L);
        if (request != null) {
            Uri url = request.getUrl();
            if (url != null) {
                url.toString();
                url.getHost();
            }
        }
    }

    @Override
    public final void onUrlChanged(String url) {
        // A null URL, or one that parses without a host, sets valid to false and never reaches the
        // cache.
        if (JsonParser.isUrl(url)) {
            boolean valid;
            AppState h = AppHelper.getHelper();
            if (url != null) {
                if (TextUtils.isEmpty(Uri.parse(url).getHost()))
                    valid = false;
                else valid = true;
            } else valid = false;
            if (valid) {
                // Any Throwable from cache processing is swallowed, so a cache failure never
                // propagates out of the URL-change callback.
                try {
                    ((UrlResolver) h.config).cache.process(url);
                } catch (Throwable e) {
                }
            }
        }
    }
}
