package app.avatar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.extractor.ExtractorUtils;
import app.extractor.YoutubeUrls;
import services.ClientConfig;
import json.JsonList;
import json.JsonMap;
import media.MediaInfo;
import media.StreamType;

/**
 * Reads one page of a service's video listing from the JSON the site answered with. Mode 2 is a
 * continuation answer, whose items stand under its onResponseReceivedActions; any other mode is a
 * whole page. Each video renderer found becomes a MediaInfo; root is the answer as a JsonMap.
 */
public final class ContinuationParser {
    public final ClientConfig service;
    public final int mode;
    public final JsonMap root;
    private final JsonElement document;
    private Page page;
    /** The read-ahead setting that FeedRepository sets (off); the page is read on its first request either way. */
    public boolean preload;

    public ContinuationParser(final ClientConfig service, final String json, final int mode) {
        this.service = service;
        this.mode = mode;
        this.document = com.google.gson.JsonParser.parseString(json);
        final Object converted = toJsonValue(this.document);
        this.root = converted instanceof JsonMap ? (JsonMap) converted : new JsonMap();
    }

    /** The page's videos, read once. */
    public final Page getFirstPage() {
        if (this.page == null) {
            final List<MediaInfo> items = new ArrayList<>();
            JsonElement from = this.document;
            if (this.mode == 2 && from.isJsonObject()) {
                from = from.getAsJsonObject().get("onResponseReceivedActions");
            }
            collect(from, items);
            this.page = new Page(items);
        }
        return this.page;
    }

    public final void setPreload(final boolean preload) {
        this.preload = preload;
    }

    /** The continuation's videos, as the home screen takes them. */
    public final Page getResponse() {
        return getFirstPage();
    }

    /** The page's videos, as the feed repository takes them. */
    public final Page getResult() {
        return getFirstPage();
    }

    private static void collect(final JsonElement element, final List<MediaInfo> items) {
        if (element instanceof JsonArray) {
            for (final JsonElement child : element.getAsJsonArray()) {
                collect(child, items);
            }
        } else if (element instanceof JsonObject) {
            for (final Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                final String key = member.getKey();
                if (key.endsWith("ideoRenderer") && member.getValue().isJsonObject()
                        && member.getValue().getAsJsonObject().has("videoId")) {
                    items.add(toMediaInfo(member.getValue().getAsJsonObject()));
                } else {
                    collect(member.getValue(), items);
                }
            }
        }
    }

    /** A video renderer's id, title, channel, length and view count. */
    private static MediaInfo toMediaInfo(final JsonObject renderer) {
        final String url = YoutubeUrls.watchUrl(renderer.get("videoId").getAsString()).title;
        JsonElement owner = renderer.get("ownerText");
        if (owner == null) {
            owner = renderer.get("shortBylineText");
        }
        String channelUrl = null;
        final JsonElement runs = owner instanceof JsonObject ? owner.getAsJsonObject().get("runs") : null;
        if (runs instanceof JsonArray && runs.getAsJsonArray().size() > 0 && runs.getAsJsonArray().get(0).isJsonObject()) {
            final JsonElement endpoint = runs.getAsJsonArray().get(0).getAsJsonObject().get("navigationEndpoint");
            if (endpoint instanceof JsonObject && endpoint.getAsJsonObject().get("browseEndpoint") instanceof JsonObject) {
                channelUrl = ExtractorUtils.extractText(endpoint.getAsJsonObject().getAsJsonObject("browseEndpoint").get("canonicalBaseUrl"));
            }
        }
        return new MediaInfo(url, StreamType.VIDEO_STREAM,
                ExtractorUtils.extractText(renderer.get("title")), ExtractorUtils.extractText(owner), channelUrl, null,
                seconds(ExtractorUtils.extractText(renderer.get("lengthText"))), digits(ExtractorUtils.extractText(renderer.get("viewCountText"))),
                ExtractorUtils.extractText(renderer.get("publishedTimeText")), null, null);
    }

    /** A length such as 1:02:03 in seconds; 0 without one. */
    private static long seconds(final String length) {
        long total = 0;
        if (length != null) {
            for (final String part : length.trim().split(":")) {
                total = total * 60 + digits(part);
            }
        }
        return total;
    }

    /** The number that the digits of a text make; 0 without any. */
    private static long digits(final String text) {
        if (text == null) {
            return 0;
        }
        final String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /** A Gson tree as the JsonMap and JsonList values that the callers walk. */
    private static Object toJsonValue(final JsonElement element) {
        if (element instanceof JsonObject) {
            final JsonMap map = new JsonMap();
            for (final Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                map.put(member.getKey(), toJsonValue(member.getValue()));
            }
            return map;
        }
        if (element instanceof JsonArray) {
            final JsonList list = new JsonList();
            for (final JsonElement child : element.getAsJsonArray()) {
                list.add(toJsonValue(child));
            }
            return list;
        }
        if (element == null || element.isJsonNull()) {
            return null;
        }
        final com.google.gson.JsonPrimitive value = element.getAsJsonPrimitive();
        return value.isNumber() ? value.getAsNumber() : value.isBoolean() ? (Object) value.getAsBoolean() : value.getAsString();
    }

    /**
     * One page of a listing: its videos.
     */
    public static final class Page {
        public final List<MediaInfo> items;

        public Page(final List<MediaInfo> items) {
            this.items = items;
        }
    }
}
