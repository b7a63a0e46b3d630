package app.avatar;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import services.ClientConfig;

/**
 * A watch page's playlist panel, as YoutubeExtractor.fetchPlaylist reads it: the caller sets root
 * (the page) and playlist (its panel). The first page is the panel's videos, read as
 * ContinuationParser reads a listing; the continuation is the panel's continuation item.
 */
public final class PlaylistParser {
    /** Read by YoutubeExtractor before it makes a parser; nothing is kept in it. */
    public static Object shared;
    public final ClientConfig service;
    public JsonObject root;
    public JsonObject playlist;

    public PlaylistParser(ClientConfig service) {
        this.service = service;
    }

    /** The panel's videos; none when no panel was set. */
    public final ContinuationParser.Page getInitialPage() {
        return new ContinuationParser(this.service, JsonWriter.string(this.playlist), 0).getFirstPage();
    }

    /** The panel's continuation item, null when it has none. */
    public final JsonObject getContinuation() {
        JsonArray contents = this.playlist.getArray("contents");
        for (int i = 0; i < contents.size(); i++) {
            JsonObject continuation = contents.getObject(i).getObject("continuationItemRenderer");
            if (!continuation.isEmpty()) {
                return continuation;
            }
        }
        return null;
    }
}
