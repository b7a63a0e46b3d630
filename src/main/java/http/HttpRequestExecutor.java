package http;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Sends the extractor's requests through one OkHttp client; {@code headers} (the stored cookies,
 * the restricted-mode header) go with each request. The last one made is {@code INSTANCE}.
 */
public final class HttpRequestExecutor {
    public static HttpRequestExecutor INSTANCE;
    public final OkHttpClient client;
    public final Map<String, String> headers = new HashMap<>();

    public HttpRequestExecutor(OkHttpClient.Builder builder) {
        client = builder.build();
        INSTANCE = this;
    }
}
