/*
 * Relays the WebView's page events to delegate, running the platform's default first and renaming
 * them to WebEventListener's methods: page start becomes onLoadResource, page finish
 * onReceivedTitle, a loaded resource onHideCustomView and the legacy error callback reset. It also
 * decides which URLs the WebView may load. Links with either of two prefixes stay in the WebView
 * when they name audio or video, or when the delegate allows it. Three other prefixes start
 * activities, and everything else is blocked. delegate must be set before the first callback,
 * since each use dereferences it.
 */
package app.jsbridge;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.MimeTypeMap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashSet;

import app.media.mime.MediaKind;
import app.media.mime.MediaTypes;
import crash.CrashReporter;
import strings.StringDecoder;

public final class NavigationClient extends WebPageStartClient {
    public WebEventListener delegate;

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
        super.doUpdateVisitedHistory(webView, url, isReload);

        delegate.onHistoryUpdated(webView, url, isReload);
    }

    @Override
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
        delegate.onHideCustomView();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        delegate.onReceivedTitle(webView, url);
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        delegate.onLoadResource(webView, url);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        delegate.onReceivedError(webView, request, error);
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(webView, request, response);
        delegate.onReceivedHttpError(webView, request, response);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
        // With the app preference under this key set to true, the load goes on despite any
        // certificate error. It defaults to false, and then the platform's default cancels the
        // load.
        if (StorageHelper.getAppPrefs().getBoolean(StringDecoder.decode(-2364307959909492L, StringDecoder.table), false)) {
            sslErrorHandler.proceed();
        } else {
            super.onReceivedSslError(view, sslErrorHandler, sslError);
        }
    }

    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        // The report carries didCrash, which is false when the system ended the renderer to
        // reclaim memory. Returning false keeps the platform default, which ends the app process.
        CrashReporter.getInstance().report(new RuntimeException(StringDecoder.decode(-2711637670169716L, StringDecoder.table) + detail.didCrash()));
        return false;
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Whatever the delegate returns is served; null lets the WebView load the URL itself, as
        // BaseWebEventAdapter does.
        return delegate.interceptRequest(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        WebEventListener listener = delegate;

        // A null URL skips every check and is blocked by the final return true.
        if (url != null) {
            String[] table = StringDecoder.table;
            if (url.startsWith(StringDecoder.decode(-2711306957687924L, table)) ||
                    url.startsWith(StringDecoder.decode(-2711341317426292L, table))) {
                HashSet mediaTypes = MediaTypes.VIDEO_EXTENSIONS;
                // The extension comes from MimeTypeMap; MediaTypes decides whether it counts as
                // VIDEO or AUDIO, and such links are not offered to the listener.
                MediaKind lookedUpMediaKind = MediaTypes.getMediaType(MimeTypeMap.getFileExtensionFromUrl(url));

                // Video and audio links stay in the WebView.
                if (lookedUpMediaKind == MediaKind.VIDEO || lookedUpMediaKind == MediaKind.AUDIO) {
                    // Only a null check on the listener.
                    listener.getClass();
                    return false;
                }
                return listener.shouldOverrideUrlLoading(view, url);
            }

            String pattern = StringDecoder.decode(-2711379972131956L, table);
            // A URL with this prefix skips the three intent checks and is blocked below.
            if (!url.startsWith(pattern)) {
                String activityPrefix = StringDecoder.decode(-2711422921804916L, table);
                if (url.startsWith(activityPrefix)) {
                    try {
                        String action = StringDecoder.decode(-2711465871477876L, table);
                        Intent intent = new Intent(action, Uri.parse(url));
                        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because the WebView's
                        // context need not be an Activity.
                        intent.addFlags(268435456);
                        view.getContext().startActivity(intent);
                        return true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return true;
                    }
                }

                // Prefixes are tried in order, so a URL that matches more than one goes to the
                // first.
                String queryIntentPrefix = StringDecoder.decode(-2711581835594868L, table);
                if (url.startsWith(queryIntentPrefix)) {
                    try {
                        startQueryIntent(view, url);
                        return true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return true;
                    }
                }

                String singleValuePrefix = StringDecoder.decode(-2711616195333236L, table);
                if (url.startsWith(singleValuePrefix)) {
                    try {
                        startSingleValueIntent(view, url);
                        return true;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                        return true;
                    }
                }
            }
        }

        // Every other URL is consumed without loading.
        return true;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The legacy error callback reaches the delegate only as reset; the code, description and
        // URL are not passed on.
        delegate.reset();
    }

    // Starts an activity with the one matching query parameter of the URL as extra.
    public static void startSingleValueIntent(WebView view, String url) throws UnsupportedEncodingException {
        String decodedUrl = url;
        String[] table = StringDecoder.table;

        // replaceFirst treats its first argument as a regular expression, not as literal text.
        decodedUrl = decodedUrl.replaceFirst(StringDecoder.decode(-2711023489846388L, table), StringDecoder.decode(-2711044964682868L, table));

        // Without a '?', the whole rewritten URL is parsed as the query.
        int questionMarkIndex = decodedUrl.indexOf('?');
        if (questionMarkIndex != -1) {
            decodedUrl = decodedUrl.substring(questionMarkIndex + 1);
        }

        String[] params = decodedUrl.split(StringDecoder.decode(-2711049259650164L, table));
        String value = null;

        for (String param : params) {
            String[] keyValue = param.split(StringDecoder.decode(-2711057849584756L, table));
            // Parts that don't split into exactly two, such as a bare key, are skipped.
            if (keyValue.length == 2) {
                String key = keyValue[0];
                String encodedValue = keyValue[1];
                // Every value is decoded before its key is checked; URLDecoder throws
                // IllegalArgumentException on a malformed escape, which the caller's catch prints.
                String decodedValue = URLDecoder.decode(encodedValue, StringDecoder.decode(-2711066439519348L, table));

                if (key.equals(StringDecoder.decode(-2711092209323124L, table))) {
                    // If the key appears more than once, the last value wins.
                    value = decodedValue;
                }
            }
        }

        // Nothing starts when the key is absent or no activity resolves the intent, and no error
        // is raised.
        if (value != null) {
            Intent intent = new Intent(StringDecoder.decode(-2711113684159604L, table));
            intent.setData(Uri.parse(StringDecoder.decode(-2711238238211188L, table)));
            intent.putExtra(StringDecoder.decode(-2711268302982260L, table), value);
            if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
                intent.addFlags(268435456);
                view.getContext().startActivity(intent);
            }
        }
    }

    // Starts an activity with up to two query parameters of the URL as extras.
    public static void startQueryIntent(WebView view, String url) throws UnsupportedEncodingException {
        String decodedUrl = url;
        String[] table = StringDecoder.table;

        decodedUrl = decodedUrl.replaceFirst(StringDecoder.decode(-2710490913901684L, table), StringDecoder.decode(-2710525273640052L, table));

        int questionMarkIndex = decodedUrl.indexOf('?');
        if (questionMarkIndex != -1) {
            decodedUrl = decodedUrl.substring(questionMarkIndex + 1);
        }

        String[] params = decodedUrl.split(StringDecoder.decode(-2710529568607348L, table));
        String firstValue = null;
        String secondValue = null;

        for (String param : params) {
            String[] keyValue = param.split(StringDecoder.decode(-2710538158541940L, table));
            if (keyValue.length == 2) {
                String key = keyValue[0];
                String encodedValue = keyValue[1];
                String decodedValue = URLDecoder.decode(encodedValue, StringDecoder.decode(-2710546748476532L, table));

                // Two keys are read; a parameter matching neither is decoded and then dropped.
                if (key.equals(StringDecoder.decode(-2710572518280308L, table))) {
                    firstValue = decodedValue;
                } else if (key.equals(StringDecoder.decode(-2710606878018676L, table))) {
                    secondValue = decodedValue;
                }
            }
        }

        // Unlike startSingleValueIntent, the intent is sent even when neither value was found,
        // then with no extras.
        Intent intent = new Intent(StringDecoder.decode(-2710628352855156L, table));
        intent.setData(Uri.parse(StringDecoder.decode(-2710752906906740L, table)));
        if (firstValue != null) {
            intent.putExtra(StringDecoder.decode(-2710787266645108L, table), firstValue);
        }
        if (secondValue != null) {
            intent.putExtra(StringDecoder.decode(-2710911820696692L, table), secondValue);
        }
        // A null from resolveActivity means no app handles the intent, and it is quietly dropped.
        if (intent.resolveActivity(view.getContext().getPackageManager()) != null) {
            intent.addFlags(268435456);
            view.getContext().startActivity(intent);
        }
    }
}
