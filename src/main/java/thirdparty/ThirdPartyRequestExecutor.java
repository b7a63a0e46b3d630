package thirdparty;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The request executor of the third-party page layer: one OkHttp client whose {@code headers}
 * (the stored cookies, the restricted-mode header) go with each request.
 */
public final class ThirdPartyRequestExecutor {
    public final OkHttpClient client;
    public final Map<String, String> headers = new HashMap<>();

    public ThirdPartyRequestExecutor(OkHttpClient.Builder builder) {
        client = builder.build();
    }
}
