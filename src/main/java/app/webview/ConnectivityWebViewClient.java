/*
 * Wraps another WebViewClient, adds work when a page starts and finishes, and loads clicked links
 * only while a network is connected. Each page start launches a BackgroundTask with this client
 * and the URL. Each page finish posts a DelayedTask for the view. finishCallback is not run here:
 * MultiTaskRunnable kind 0 runs it when given a BackgroundTask whose result is this client and a
 * true flag.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import app.async.BackgroundTask;
import app.dispatch2.DelayedTask;
import app.extractor.CookieUtils;
import app.extractor.DelegatingWebViewClient;
import app.ui3.AppContext;

import com.rennolix.mp4mp3.app.HomeActivity;

import strings.StringDecoder;

public final class ConnectivityWebViewClient extends DelegatingWebViewClient {

	public volatile boolean ready = false;
	/**
	 * Read once per instance, when the field initializers run during construction.
	 */
	public volatile String baseUrl = CookieUtils.readSessionCookie();
	public final Runnable finishCallback;

	public ConnectivityWebViewClient(final WebViewClient client, final Runnable finishCallback) {
		super(client);
		this.finishCallback = finishCallback;
	}

	@Override
	public void onPageFinished(final WebView view, final String url) {
		AppContext.post(new DelayedTask(view, 9));
		super.onPageFinished(view, url);
	}

	@Override
	public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);

		final BackgroundTask task = new BackgroundTask(2, this, url);
		task.execute();
	}

	// Always handled here: the URL is loaded only while a network connection is available
	@SuppressWarnings("deprecation")
	@Override
	public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		final String[] keys = StringDecoder.keys;
		final ConnectivityManager cm = (ConnectivityManager) HomeActivity.appContext
				.getSystemService(StringDecoder.decode(-2252252263156852L, keys));
		// All three checks use the active network. With none, or one that is unavailable or
		// disconnected, only the toast is shown and nothing loads.
		if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {
			view.loadUrl(url);
		} else {
			// No connection: show a short message instead
			Toast.makeText(HomeActivity.appContext.getApplicationContext(),
					StringDecoder.decode(-2252320982633588L, keys),
					Toast.LENGTH_SHORT).show();
		}

		// True in both branches, so the WebView never loads the link by itself; only the explicit
		// loadUrl above does.
		return true;
	}
}
