package app.avatar;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonWriter;

import app.extractor.SessionInfo;
import app.ui.CacheKey;
import app.ui.PendingRequest;
import app.ui.ResultKind;
import collect.PlaylistSink;
import item.ItemContext;
import app.feed.Section;
import media.MediaInfo;
import network.MainServerApi;
import services.ClientConfig;

/**
 * Reads the videos of a service's page: fetches the page that its link (a Section) names through
 * MainServerApi and hands the answer's main element to a ContinuationParser; or reads the answer
 * that a caller fetched itself (cacheEntry): its videos as a page, its tabs and its grid.
 */
public final class ResultBuilder {
    /** The last video page's answer and its three parts, which LoadListTask reads into the detail view. */
    public static JsonObject root;
    public static JsonObject primary;
    public static JsonObject secondary;
    public static JsonObject tertiary;
    /** The parts kept per video title (ResultSet). */
    public static final HashMap<String, ResultSet> cache = new HashMap<>();

    public final ClientConfig service;
    public final Section link;
    /** The page's answer as JSON, when the caller fetched it itself (HomeFeedLayout). */
    public JsonObject cacheEntry;

    public ResultBuilder(final ClientConfig service, final Section link) {
        this.service = service;
        this.link = link;
    }

    /**
     * The videos that a part of a page's contents holds, under one key of the request's params,
     * which stay empty when it holds none. The flag is taken as callers pass it; no caller shows a
     * rule that reads it.
     */
    public static PendingRequest fromContents(final JsonArray contents, final boolean flag) {
        final PendingRequest request = new PendingRequest();
        request.params = new HashMap();
        final List<MediaInfo> items = new ContinuationParser(null, JsonWriter.string(contents), 0).getFirstPage().items;
        if (!items.isEmpty()) {
            request.params.put(new CacheKey(ResultKind.FULLVIDEO, "contents"), items);
        }
        return request;
    }

    /**
     * The videos of a shelf's items (a search's shelf, SearchLoadTask): each item's renderer under key, read into
     * the sink as HomeFeedLayout reads a grid's reel items.
     */
    public static List<MediaInfo> collect(final JsonArray items, final String key, final PlaylistSink sink, final ItemContext context) {
        for (int i = 0; i < items.size(); i++) {
            sink.add(new VideoRendererItem(items.getObject(i).getObject(key), context, 1));
        }
        return sink.items;
    }

    /**
     * The part of the answer (cacheEntry) that holds a video grid: the first object in it with a
     * richGridRenderer, as HomeFeedLayout reads the grid; the whole answer when none has one.
     */
    public final JsonObject json() {
        final JsonObject holder = findHolder(this.cacheEntry, "richGridRenderer");
        return holder != null ? holder : this.cacheEntry;
    }

    /**
     * The answer's tabs: its first list of tabRenderer entries (a tab as JsonPredicate kind 23
     * reads it), empty when it has none.
     */
    public final JsonArray tabs() {
        final JsonArray tabs = findList(this.cacheEntry, "tabRenderer");
        return tabs != null ? tabs : new JsonArray();
    }

    /** The answer's videos as page number page (see pages). */
    public final PendingRequest page(final int page) {
        final PendingRequest request = pages(false);
        request.page = page;
        return request;
    }

    /**
     * The answer's videos (as fromContents reads them), with its continuation item, when it has
     * one, as the callback that the next page is asked with. The flag is taken as callers pass it.
     */
    public final PendingRequest pages(final boolean flag) {
        final JsonArray contents = new JsonArray();
        contents.add(this.cacheEntry);
        final PendingRequest request = fromContents(contents, flag);
        final JsonObject holder = findHolder(this.cacheEntry, "continuationItemRenderer");
        if (holder != null) {
            request.callback = holder.getObject("continuationItemRenderer");
        }
        return request;
    }

    /** The first object, depth first, that has the key; null when none has it. */
    private static JsonObject findHolder(final Object node, final String key) {
        final Iterable<?> children;
        if (node instanceof JsonObject) {
            if (((JsonObject) node).has(key)) {
                return (JsonObject) node;
            }
            children = ((JsonObject) node).values();
        } else if (node instanceof JsonArray) {
            children = (JsonArray) node;
        } else {
            return null;
        }
        for (final Object child : children) {
            final JsonObject found = findHolder(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first list, depth first, that holds an object with the key; null when none does. */
    private static JsonArray findList(final Object node, final String key) {
        final Iterable<?> children;
        if (node instanceof JsonObject) {
            children = ((JsonObject) node).values();
        } else if (node instanceof JsonArray) {
            for (final Object child : (JsonArray) node) {
                if (child instanceof JsonObject && ((JsonObject) child).has(key)) {
                    return (JsonArray) node;
                }
            }
            children = (JsonArray) node;
        } else {
            return null;
        }
        for (final Object child : children) {
            final JsonArray found = findList(child, key);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Fetches the page and reads its videos. The flag is taken as callers pass it; no caller shows
     * a rule that reads it.
     */
    public final Result buildResult(final boolean flag) throws IOException {
        final SessionInfo answer = MainServerApi.instance.load(this.link);
        final ContinuationParser parser = new ContinuationParser(this.service, answer.manufacturer.toString(), 0);
        return new Result(parser.getFirstPage().items);
    }

    /**
     * What a page gave: its videos.
     */
    public static final class Result {
        public final List<MediaInfo> videos;

        public Result(final List<MediaInfo> videos) {
            this.videos = videos;
        }
    }
}
