package pages;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import app.ui3.AppContext;
import extractor.PageToken;
import extractor.ResultItem;
import extractor.SearchPage;
import okhttp3.Request;
import okhttp3.Response;
import playlists.PlaylistResult;
import query.SearchRequest;
import services.ClientConfig;
import streams.VideoResult;
import tracks.TrackResult;

/**
 * Replacement for the NewPipe extractor's search page (not served here): it asks for the search's
 * URL, or for a page token's, over the app's HTTP client and reads the JSON answer: its items (a
 * video, a channel or a playlist each, by their type; other types are skipped), the token of the
 * next page (none on the last) and the sections beside the items, which it keeps in extraSections
 * for the search to show. A failed answer throws.
 */
public class SearchExtractor {
    public static AbstractCollection extraSections;
    public final SearchRequest request;

    public SearchExtractor(ClientConfig service, SearchRequest request) {
        this.request = request;
    }

    public SearchPage fetchPage(PageToken page) throws IOException {
        Request call = new Request.Builder().url(page == null ? request.url : page.url).build();
        JsonObject answer;
        try (Response response = AppContext.getHttpClient().newCall(call).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(response.code() + " " + response.message());
            }
            answer = JsonParser.object().from(response.body().string());
        } catch (JsonParserException e) {
            throw new IOException(e);
        }
        List<ResultItem> items = new ArrayList<>();
        for (Object entry : answer.getArray("items")) {
            JsonObject item = (JsonObject) entry;
            String type = item.getString("type", "");
            if (type.equals("video")) {
                items.add(new VideoResult(item));
            } else if (type.equals("channel")) {
                items.add(new TrackResult(item));
            } else if (type.equals("playlist")) {
                items.add(new PlaylistResult(item));
            }
        }
        if (answer.has("sections")) {
            extraSections = answer.getArray("sections");
        }
        String next = answer.getString("nextPage");
        return new SearchPage(items, next == null ? null : new PageToken(request.url + "&page=" + URLEncoder.encode(next, "UTF-8")));
    }
}
