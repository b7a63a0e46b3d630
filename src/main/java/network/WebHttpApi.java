package network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.extractor.ClientConfig;
import app.extractor.ConfigState;
import app.extractor.HttpStatusException;
import app.extractor.SessionInfo;
import app.feed.Session;
import app.media2.GsonHolder;

/**
 * The site's web API: posts a session (a list's continuation) to a page URL over the shared client
 * and reads the JSON answer into a SessionInfo. ExtractorFactory sets instance to the one it builds
 * last.
 */
public final class WebHttpApi {
    public static WebHttpApi instance;
    public final OkHttpClient httpClient;
    public final ConfigState configState;

    public WebHttpApi(final OkHttpClient httpClient, final ConfigState configState) {
        this.httpClient = httpClient;
        this.configState = configState;
    }

    /**
     * The request carries the headers of the given client config, or of the desktop config of the
     * state when none is given. Without a session the page is fetched with GET. A non-2xx answer
     * throws HttpStatusException.
     */
    public SessionInfo fetch(final String url, final Session session, final ClientConfig config) throws IOException {
        final Request.Builder builder = new Request.Builder().url(url);
        if (session != null) {
            builder.post(RequestBody.create(GsonHolder.GSON.toJson(session), MediaType.get("application/json; charset=utf-8")));
        }
        final ClientConfig headers = config != null ? config : this.configState.settings;
        if (headers != null) {
            headers.applyHeaders(builder);
        }
        try (Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(builder.build()))) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response.code() + " " + response.message());
            }
            final ResponseBody body = response.body();
            return SessionInfo.fromJson(JsonParser.parseString(body == null ? "" : body.string()));
        }
    }
}
