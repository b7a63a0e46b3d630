/*
 * Prepares a NestedScrollWebView for browsing and sends its events to a WebEventListener.
 * configure sets the WebView settings and installs a NavigationClient and a ChromeClientImpl that
 * both report to that listener. It also registers this object as the download listener, picks the
 * user agent and exposes a JsBlobBridge to page scripts. The constructor runs configure at once,
 * so both clients exist before reloadIfNeeded or onDownloadStart can be called. reloadIfNeeded
 * later pauses the view, may first reload a matching video page, and leaves fullscreen through the
 * chrome client's fullscreen flag.
 */
package app.jsbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.common.AppConfig;
import app.common.SecureConfig;
import app.ui3.AppUtils;
import app.util.AppInitializer;
import app.util.Defaults;
import app.web.NestedScrollWebView;
import app.web.ViewConstants;
import app.webintercept.WebInterceptor;
import app.text.MediaUtils;
import strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import java.util.Iterator;
import java.util.List;

public final class DeviceInfo2 implements DownloadListener {
    /**
     * Shared by every instance; each configure call overwrites it with the adjusted default agent,
     * before any saved or custom agent is applied.
     */
    public static String userAgent;
    public final NestedScrollWebView webView;
    /**
     * configure only checks it for null; nothing here assigns it.
     */
    public CookieManager cookieManager;
    /**
     * Receives navigation and chrome events through both clients, and download URLs through
     * onDownloadStart.
     */
    public final WebEventListener listener;
    public NavigationClient webViewClient;
    public ChromeClientImpl chromeClient;

    public DeviceInfo2(final WebEventListener listener, final NestedScrollWebView webView,
                       final long urlQuery) {
        // Assigned before configure runs, because configure copies this.listener into both
        // clients; assigning it afterwards would give them a null delegate.
        this.listener = listener;
        this.webView = webView;
        this.configure(webView, urlQuery);
    }

    /**
     * Reloads first if a stored switch (default true) is on and the page is a video page whose
     * first path segment equals a fixed value. It then pauses the view and closes any fullscreen
     * video. For a URL with path /a/b the segments are ["a", "b"] and only "a" is compared.
     */
    public final void reloadIfNeeded() {
        String label = AppInitializer.label;
        try {
            SharedPreferences preferences = StorageHelper.getAppPrefs();
            String[] table = StringDecoder.table;
            // A missing key reads as true, so reloading stays on until the preference is stored as
            // false.
            boolean enabled = preferences.getBoolean(StringDecoder.decode(-2364819061017716L, table), true);
            WebView view = webView;
            if (enabled) {
                String url = view.getUrl();
                if (!TextUtils.isEmpty(url)) {
                    Uri uri = Uri.parse(url);
                    // Reload only video pages whose first path segment matches the configured one.
                    boolean shouldReload = false;
                    // An exception from the video-page test or from reading the path is printed
                    // and counts as no reload, so pausing still happens.
                    try {
                        if (HomeActivity.isVideoPage(url, HomeActivity.videoHosts)) {
                            List<String> segs = uri.getPathSegments();
                            // The size check guards get(0): a URL with an empty path yields no
                            // segments.
                            if (segs != null && segs.size() > 0 && StringDecoder.decode(-1731362924465268L, table)
                                    .equals(uri.getPathSegments().get(0))) {
                                shouldReload = true;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (shouldReload) {
                        view.reload();
                    }
                }
            }
            // Runs whether or not a reload happened; a RuntimeException thrown earlier in the try,
            // such as from reading preferences, skips it.
            view.onPause();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // chromeClient stays null if configure failed before creating it, hence the check.
        if (chromeClient != null && chromeClient.fullscreen) {
            chromeClient.onHideCustomView();
        }
    }

    /**
     * Runs setup in a fixed order: base settings, then client and listener wiring, debugging and
     * the interceptor start. Next come the user agent and the JS bridge. Last, when a stored flag
     * matches, it enables cookies and applies a settings block that overrides earlier values.
     * playerActivity is only passed to the ChromeClientImpl constructor.
     */
    public final void configure(final NestedScrollWebView webView, final long playerActivity) {
        final WebSettings settings = webView.getSettings();
        webView.getSettings().setJavaScriptEnabled(true);
        String[] table = StringDecoder.table;
        boolean pref = AppUtils.getPref(StringDecoder.decode(-2564990306815092L, table), StringDecoder.decode(-2565024666553460L, table))
                .equals(StringDecoder.decode(-2565033256488052L, table));
        // pref also gates the Wi-Fi check below and forces content debugging on.
        if (pref) {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setDatabaseEnabled(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
            webView.getSettings().setSupportMultipleWindows(true);
        }
        // Autoplay without a user gesture is allowed here only when Wi-Fi is reported connected; a
        // failed lookup leaves conn or info null and the setting untouched.
        if (pref) {
            Context context = webView.getContext();
            if (context != null) {
                int networkMode = Defaults.zero;
                ConnectivityManager conn = null;
                try{
                    conn = (ConnectivityManager) context.getApplicationContext().getSystemService(StringDecoder.decode(-2345002081913972L, table));
                }catch(Exception e){}
                if (conn != null) {
                    NetworkInfo info = null;
                    try {
                        info = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (info != null) {
                        if (info.isConnected()) {
                            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                        }
                    }
                }
            } else {
            }
        }
        final NavigationClient client = new NavigationClient();
        final WebEventListener anotherMap = listener;
        client.delegate = anotherMap;
        webViewClient = client;
        webView.setWebViewClient(client);
        Context context = webView.getContext();
        int defaultMode = ViewConstants.DEFAULT_MODE;
        ChromeClientImpl chrome = new ChromeClientImpl(playerActivity);
        // Starts false; reloadIfNeeded reads it to decide whether to leave fullscreen.
        chrome.fullscreen = false;
        chrome.context = context;
        chrome.eventListener = anotherMap;
        chromeClient = chrome;
        webView.setWebChromeClient(chrome);
        webView.setDownloadListener(this);
        boolean pref2 = AppUtils.getPref(StringDecoder.decode(-2565037551455348L, table), StringDecoder.decode(-2565076206161012L, table))
                .equals(StringDecoder.decode(-2565080501128308L, table));
        // Debugging stays off only when pref is false and pref2 is true; pref false with pref2
        // false still turns it on. The call applies to every WebView in the process.
        if (pref || !pref2) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Any Exception or Error from init is printed and setup continues with whatever values
        // WebInterceptor already holds, since the lines below read its fields.
        try {
            WebInterceptor.init();
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (cookieManager == null) {
            CookieManager.getInstance();
        }
        String interceptorConfig = WebInterceptor.config;
        webView.setBackgroundResource(R.color.a10);
        // The default agent is adjusted only if it is non-empty and contains the marker token; the
        // extra pair of replacements applies only when replaceExtraTokens is set.
        userAgent = webView.getSettings().getUserAgentString();
        if (!(TextUtils.isEmpty(userAgent) || !userAgent.contains(StringDecoder.decode(-2564736903744628L, table)))) {
            userAgent = userAgent.replace(StringDecoder.decode(-2564762673548404L, table), StringDecoder.decode(-2564788443352180L, table));
            String ch;
            if (WebInterceptor.replaceExtraTokens) {
                ch = StringDecoder.decode(-2564797033286772L, table);
                String ch2 = StringDecoder.decode(-2564852867861620L, table);
                userAgent = userAgent.replace(ch, ch2).replace(StringDecoder.decode(-2564857162828916L, table), StringDecoder.decode(-2564912997403764L, table));
            }
            webView.getSettings().setUserAgentString(userAgent);
        }
        // Later setUserAgentString calls win. A stored agent replaces the adjusted default. A
        // non-empty custom agent, or failing that the alternate one when enabled, replaces both.
        String savedAgent = AppUtils.getPref(StringDecoder.decode(-2564917292371060L, table), StringDecoder.decode(-2564947357142132L, table));
        if (!TextUtils.isEmpty(savedAgent)) {
            webView.getSettings().setUserAgentString(savedAgent);
        }
        boolean useCustom = WebInterceptor.useCustomUserAgent;
        if (useCustom && !TextUtils.isEmpty(WebInterceptor.customUserAgent)) {
            webView.getSettings().setUserAgentString(WebInterceptor.customUserAgent);
        } else if (WebInterceptor.useAlternateUserAgent) {
            webView.getSettings().setUserAgentString(WebInterceptor.alternateUserAgent);
        }
        try {
            // AppConfig receives the static userAgent, which is the adjusted default and not the
            // saved or custom agent set above. It is encrypted first when encodeUserAgent is set;
            // a failure leaves the previous AppConfig value.
            AppConfig.userAgent = WebInterceptor.encodeUserAgent ? SecureConfig.encrypt(userAgent) : userAgent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Takes customUserAgent whenever useCustomUserAgent is set, even if that string is
            // empty, and alternateUserAgent otherwise.
            AppConfig.deviceArch = WebInterceptor.useCustomUserAgent ? WebInterceptor.customUserAgent : WebInterceptor.alternateUserAgent;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JsBlobBridge bridge = new JsBlobBridge();
        // The bridge's annotated methods become callable from page JavaScript under the name given
        // by StringDecoder.
        webView.addJavascriptInterface(bridge, StringDecoder.decode(-2700711273368692L, table));
        String TosAccepted = AppUtils.getPref(StringDecoder.decode(-2565089091062900L, table), StringDecoder.decode(-2565119155833972L, table));
        // This block runs after the earlier settings, so where both set a value this one is final;
        // file access, for example, ends up false even when the pref block turned it on.
        if (TosAccepted.equals(StringDecoder.decode(-2565123450801268L, table))) {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.setScrollBarStyle(33554432);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setDefaultTextEncodingName(StringDecoder.decode(-2565127745768564L, table));
            settings.setMediaPlaybackRequiresUserGesture(false);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            settings.setAllowContentAccess(true);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setBlockNetworkLoads(false);
            settings.setBlockNetworkImage(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setDatabaseEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            webView.canGoBack();
            webView.canGoForward();
            // resumeTimers acts on all WebViews in the process, and onResume reverses a prior
            // onPause such as the one in reloadIfNeeded.
            webView.resumeTimers();
            webView.onResume();
        }
    }
    /**
     * URLs without the prefix go to listener.onTitleChanged, and so do prefixed ones while
     * ItemRegistry.items is empty. A prefixed URL with a registered item leaves through the
     * exception built from the iterator.
     */
    @Override
    public final void onDownloadStart(String url, String downloadUserAgent, String contentDisposition, String mimetype, long contentLength) {
        String prefix = StringDecoder.decode(-2700775697878132L, StringDecoder.table);
        if (url.startsWith(prefix)) {
            Iterator iterator = ItemRegistry.items.iterator();
            if (iterator.hasNext()) {
                throw MediaUtils.throwCastError(iterator);
            }
        }
        listener.onTitleChanged(url);
    }
}
