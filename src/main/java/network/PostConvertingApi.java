package network;

import okhttp3.OkHttpClient;

import app.extractor.ConfigState;

/**
 * One of the site APIs that ExtractorFactory builds over the shared client and state and lists
 * among the handlers of its ConfigSource proxy; no caller names a member of it beyond these.
 */
public final class PostConvertingApi {
    public final OkHttpClient httpClient;
    public final ConfigState configState;

    public PostConvertingApi(final OkHttpClient httpClient, final ConfigState configState) {
        this.httpClient = httpClient;
        this.configState = configState;
    }
}
