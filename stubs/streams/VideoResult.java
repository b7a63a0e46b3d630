package streams;

import com.grack.nanojson.JsonObject;

import extractor.ResultItem;

/**
 * Replacement for the NewPipe extractor's video result (not served here): its length in seconds,
 * channel (name, URL), views, upload date and description, as the search answer gives them.
 */
public final class VideoResult extends ResultItem {
    public VideoResult(JsonObject item) {
        super(InfoType.STREAM, item);
    }

    public long getDuration() {
        return item.getNumber("duration", 0).longValue();
    }

    public String getUploaderName() {
        return item.getString("uploader");
    }

    public String getUploaderUrl() {
        return item.getString("uploaderUrl");
    }

    public long getViewCount() {
        return item.getNumber("views", 0).longValue();
    }

    public String getUploadDate() {
        return item.getString("uploaded");
    }

    public String getDescription() {
        return item.getString("description");
    }
}
