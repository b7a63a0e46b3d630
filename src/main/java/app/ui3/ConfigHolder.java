package app.ui3;

import okhttp3.OkHttpClient;

/**
 * The account's network settings, cached by AppContainer.getCache: defaultConfig is the shared
 * HTTP client that each NetworkClient the container builds sends its requests through.
 */
public final class ConfigHolder {
    public static final OkHttpClient defaultConfig = new OkHttpClient();
}
