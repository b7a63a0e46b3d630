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

import app.extractor.ConfigState;
import app.extractor.HttpStatusException;
import app.extractor.SessionInfo;
import app.feed.Section;
import app.feed.Session;
import app.media2.GsonHolder;

/**
 * The site's main API: asks the server for a page over the shared client, with the headers of the
 * desktop client config once one is loaded, and reads the JSON answer into a SessionInfo.
 * ExtractorFactory sets instance to the one it builds last.
 */
public final class MainServerApi {
    public static MainServerApi instance;
    public final OkHttpClient httpClient;
    public final ConfigState configState;

    public MainServerApi(final OkHttpClient httpClient, final ConfigState configState) {
        this.httpClient = httpClient;
        this.configState = configState;
    }

    /**
     * Without a session the page is fetched with GET; with one, the session is posted to the URL
     * as JSON. A non-2xx answer throws HttpStatusException.
     */
    public SessionInfo requestWithUrl(final String url, final Session session) throws IOException {
        final SessionInfo info = post(url, session == null ? null : RequestBody.create(GsonHolder.GSON.toJson(session), MediaType.get("application/json; charset=utf-8")));
        info.source = session == null ? null : session.getInfo().label;
        return info;
    }

    /**
     * Posts the given body to the URL (GET when it is null) and reads the answer as requestWithUrl
     * does.
     */
    public SessionInfo post(final String url, final RequestBody requestBody) throws IOException {
        final Request.Builder builder = new Request.Builder().url(url);
        if (requestBody != null) {
            builder.post(requestBody);
        }
        if (this.configState.settings != null) {
            this.configState.settings.applyHeaders(builder);
        }
        try (Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(builder.build()))) {
            if (!response.isSuccessful()) {
                throw new HttpStatusException(response.code(), response.code() + " " + response.message());
            }
            final ResponseBody body = response.body();
            return SessionInfo.fromJson(JsonParser.parseString(body == null ? "" : body.string()));
        }
    }

    /**
     * Fetches the page of a section, whose URL YoutubeUrls puts in its title.
     */
    public SessionInfo load(final Section section) throws IOException {
        return this.requestWithUrl(section.title, null);
    }
}
