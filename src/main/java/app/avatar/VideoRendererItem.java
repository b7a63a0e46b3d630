package app.avatar;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

import app.extractor.YoutubeUrls;
import item.ItemContext;
import media.MediaInfo;
import media.StreamType;

/**
 * One video of a listing as the site's JSON gives it (a video, playlist-video or reel renderer):
 * its id, title, channel, length and view count, read as the MediaInfo that the lists show. The
 * context reads its relative dates; kind 1 is a reel.
 */
public class VideoRendererItem {
    public final JsonObject json;
    public final ItemContext context;
    public final int kind;

    public VideoRendererItem(JsonObject json, ItemContext context) {
        this(json, context, 0);
    }

    public VideoRendererItem(JsonObject json, ItemContext context, int kind) {
        this.json = json;
        this.context = context;
        this.kind = kind;
    }

    /** The video's id; null when the renderer holds none. */
    public String getId() {
        return this.json == null ? null : this.json.getString("videoId", null);
    }

    public String getName() {
        String title = text(this.json.get("title"));
        return title != null ? title : text(this.json.get("headline"));
    }

    public String getChannelName() {
        String owner = text(this.json.get("ownerText"));
        return owner != null ? owner : text(this.json.get("shortBylineText"));
    }

    /** The length in milliseconds, from its seconds or its text such as 1:02:03; 0 without one. */
    public long getDurationMs() {
        String seconds = this.json.getString("lengthSeconds", null);
        if (seconds != null) {
            return digits(seconds) * 1000L;
        }
        long total = 0;
        String length = text(this.json.get("lengthText"));
        if (length != null) {
            for (String part : length.trim().split(":")) {
                total = total * 60 + digits(part);
            }
        }
        return total * 1000L;
    }

    public long getViewCount() {
        return digits(text(this.json.get("viewCountText")));
    }

    public MediaInfo toMediaInfo() {
        long durationMs = getDurationMs();
        return new MediaInfo(YoutubeUrls.watchUrl(getId()).title, StreamType.VIDEO_STREAM, getName(), getChannelName(), null, null,
                durationMs < 0 ? -1 : durationMs / 1000, getViewCount(), text(this.json.get("publishedTimeText")), null, null);
    }

    /** A text node's text: its simpleText, or its runs joined; null for anything else. */
    public static String text(Object node) {
        if (node instanceof String) {
            return (String) node;
        }
        if (!(node instanceof JsonObject)) {
            return null;
        }
        JsonObject object = (JsonObject) node;
        if (object.containsKey("simpleText")) {
            return object.getString("simpleText", null);
        }
        JsonArray runs = object.getArray("runs", null);
        if (runs == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Object run : runs) {
            if (run instanceof JsonObject) {
                text.append(((JsonObject) run).getString("text", ""));
            }
        }
        return text.toString();
    }

    private static long digits(String text) {
        if (text == null) {
            return 0;
        }
        String digits = text.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
