/*
 * Fetches the first given URL on a background thread. It returns the response body as a string, or
 * a decoded fallback string on any failure.
 */
package app.ui;

import android.os.AsyncTask;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import strings.StringDecoder;

public final class UrlFetchTask extends AsyncTask {
	public UrlFetchTask() {
		super();
	}

	@Override
	public final Object doInBackground(final Object[] arg1) {
		final String[] urls = (String[]) arg1;
		try {
			final OkHttpClient.Builder builder = new OkHttpClient.Builder();
			final TimeUnit seconds = TimeUnit.SECONDS;
			// Builds a new client on each call, with 10-second call, connect and read limits. It
			// allows modern TLS, compatible TLS and cleartext connections.
			final OkHttpClient client = builder.callTimeout(10L, seconds).connectTimeout(10L, seconds).readTimeout(10L, seconds).connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT)).build();
			final Response response = client.newCall(new Request.Builder().url(urls[0]).build()).execute();
			return response.body().string();
		} catch(final Exception ex) {
			// Network errors, timeouts, an empty argument array and a null body all end here.
			return StringDecoder.decode(-2082085658889332L, StringDecoder.keys);
		}
	}

	@Override
	public final void onPostExecute(final Object result) {
		String string = (String)result;
		return;
	}
}
