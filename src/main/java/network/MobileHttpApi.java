package network;

import okhttp3.OkHttpClient;

import app.extractor.ConfigState;

/**
 * The mobile client's site API, one of those that ExtractorFactory builds over the shared client
 * and state and lists among the handlers of its ConfigSource proxy; no caller names a member of it
 * beyond these.
 */
public final class MobileHttpApi {
    public final OkHttpClient httpClient;
    public final ConfigState configState;

    public MobileHttpApi(final OkHttpClient httpClient, final ConfigState configState) {
        this.httpClient = httpClient;
        this.configState = configState;
    }
}
