/*
 * Wraps a supplied OkHttpClient; the static initializer parses a decoded media type string once at
 * class load and keeps no reference to the result.
 */
package app.ui3;

import app.strings.StringDecoder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public final class NetworkClient implements HttpService, ui.Codec {
    public static final int defaultMode;
    public final OkHttpClient client;

    static {
        defaultMode = 0;
        MediaType.parse(StringDecoder.decode(-1811051747675252L, StringDecoder.keyTable));
    }

    public NetworkClient(OkHttpClient okHttpClient) {
        this.client = okHttpClient;
    }
}
