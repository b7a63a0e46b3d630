/*
 * Installs a WebViewClient on a WebView and loads a starting URL, through three loaders that
 * differ in the client they install and where the URL comes from. Each loader sends
 * HttpClientHolder2.cache with the request only when UrlFilter is enabled, its pattern matches the
 * whole URL, and the operator check passes. Otherwise it does a plain load. clearAndLoad also
 * clears WebView cookies and the HTTP client's persistent cookie jar after issuing its load.
 */
package app.webview;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.jsbridge.UrlFilter;
import app.extractor.CookieUtils;
import app.extractor.HttpClientHolder2;
import app.jsbridge.ChromeClientImpl;
import app.media.UrlExtractor;
import app.task.DispatchRunnable;
import app.text.MediaUtils;
import app.ui3.AppUtils;
import app.util.AppConfig;
import app.common.SecureConfig;
import app.web.NestedScrollWebView;
import app.webintercept.WebInterceptor;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.regex.Pattern;

import strings.StringDecoder;

import text2.TextBuilder;

public final class WebViewHelper {

	static {
		// Runs once at class initialization, before any method here decodes strings.
		StringDecoder.preload(-2254197883341940L);
		StringDecoder.preload(-2254262307851380L);
		StringDecoder.preload(-2254309552491636L);
		StringDecoder.preload(-2254352502164596L);
		StringDecoder.preload(-2254399746804852L);
		StringDecoder.preload(-2254524300856436L);
		StringDecoder.preload(-2254640264973428L);
		StringDecoder.preload(-2254764819025012L);
	}

	/**
	 * Wires the console listener, debugging and the player client, then loads a URL built from a
	 * decrypted preference plus configured suffixes.
	 */
	public void loadPage(final WebView webView, final ChromeClientImpl chromeClient, final DispatchRunnable dispatchRunnable) {
		if (MediaUtils.isNotNull(chromeClient)) {
			chromeClient.consoleListener = new UrlExtractor(webView, dispatchRunnable);
		}

		// A static setting that applies to every WebView in the process; it is on only when the
		// app is built debuggable.
		WebView.setWebContentsDebuggingEnabled(
				(webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

		webView.setWebViewClient(new PlayerWebViewClient(this, webView));

		final String[] keys = StringDecoder.keys;
		String secure;
		String pref = AppUtils.getPref(StringDecoder.decode(-2253781271514228L, keys),
				StringDecoder.decode(-2254193588374644L, keys));

		secure = SecureConfig.decrypt(pref);

		// extraA, when set, is the only suffix appended. Otherwise extraB and then extraC are
		// appended, each only if non-null.
		if (AppConfig.extraA != null) {
			secure = TextBuilder.start(secure).append(AppConfig.extraA).toString();
		} else {
			if (AppConfig.extraB != null) {
				secure = TextBuilder.start(secure).append(AppConfig.extraB).toString();
			}
			if (AppConfig.extraC != null) {
				secure = TextBuilder.start(secure).append(AppConfig.extraC).toString();
			}
		}

		boolean matches;
		if (UrlFilter.isEnabled()) {
			// Pattern.matches requires the whole string to match, and a bad or failing pattern
			// counts as no match.
			try {
				matches = Pattern.matches(UrlFilter.getPattern(), secure);
			} catch (final Exception e) {
				matches = false;
			}
		} else {
			matches = false;
		}

		// load initial url
		if (matches && HttpClientHolder2.isOperatorAllowed(webView.getContext())) {
			// This loadUrl overload sends the map as additional HTTP headers.
			webView.loadUrl(secure, HttpClientHolder2.cache);
			return;
		}
		webView.loadUrl(secure);
	}

	public void clearAndLoad(final WebView webView, final WebViewClient client, final Runnable callback) {
		webView.setWebViewClient(new LoadedWebViewClient(client, callback));
		final String url = StringDecoder.decode(-2252660285049972L, StringDecoder.keys);
		boolean matches;
		if (UrlFilter.isEnabled()) {
			try {
				matches = Pattern.matches(UrlFilter.getPattern(), url);
			} catch (final Exception e) {
				matches = false;
			}
		} else {
			matches = false;
		}
		if (matches && HttpClientHolder2.isOperatorAllowed(webView.getContext())) {
			webView.loadUrl(url, HttpClientHolder2.cache);
		} else {
			webView.loadUrl(url);
		}
		// Clear cookies
		try {
			// Runs after the load has been issued. Every failure here, including a cookie jar of
			// another type, is printed and swallowed.
			final CookieManager cookieManager = CookieManager.getInstance();
			for (final String name : CookieUtils.cookieDomains) {
				final String[] keys = StringDecoder.keys;
				cookieManager.setCookie(StringDecoder.decode(-2879699740462196L, keys),
						name + StringDecoder.decode(-2879802819677300L, keys));
				// Flushing inside the loop persists each overwrite at once.
				CookieManager.getInstance().flush();
			}

			final PersistentCookieJar cookieJar = (PersistentCookieJar) HttpClientHolder2.instance.client.cookieJar();
			// Clearing holds the jar's lock against concurrent use of the same jar.
			synchronized (cookieJar) {
				cookieJar.clear();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	public void loadWithClient(final WebView webView, final WebViewClient client, final Runnable callback, final String name) {
		final String[] keys = StringDecoder.keys;
		final ConnectivityWebViewClient myNewClient = new ConnectivityWebViewClient(client, callback);
		// A NestedScrollWebView receives the client together with the name through its own setter;
		// other WebViews never see the name.
		if (webView instanceof NestedScrollWebView) {
			((NestedScrollWebView) webView).setWebViewClientWithHandler(myNewClient, name);
		} else {
			webView.setWebViewClient(myNewClient);
		}

		// WebInterceptor.useAltUrl chooses between two stored URLs.
		final String url = StringDecoder.decode(WebInterceptor.useAltUrl ? -2252784839101556L : -2252900803218548L, keys);
		boolean matches;
		if (UrlFilter.isEnabled()) {
			try {
				matches = Pattern.matches(UrlFilter.getPattern(), url);
			} catch (final Exception e) {
				matches = false;
			}
		} else {
			matches = false;
		}
		if (matches && HttpClientHolder2.isOperatorAllowed(webView.getContext())) {
			webView.loadUrl(url, HttpClientHolder2.cache);
		} else {
			webView.loadUrl(url);
		}
	}

	/**
	 * Runs a dialog's callback on its activity's main thread once the session cookie is read
	 * (BackgroundTask kind 12); the payload and cookie stay with the dialog.
	 */
	public void start(final Activity activity, final Runnable callback, final Object payload, final String cookie) {
		// runOnUiThread runs the callback at once when already on the UI thread; otherwise it
		// posts it to that thread.
		activity.runOnUiThread(callback);
	}
}
