package playlists;

import com.grack.nanojson.JsonObject;

import extractor.ResultItem;

/**
 * Replacement for the NewPipe extractor's playlist result (not served here): its channel's name
 * and image, its video count and description, as the search answer gives them.
 */
public final class PlaylistResult extends ResultItem {
    public final String uploaderAvaterUrl;

    public PlaylistResult(JsonObject item) {
        super(InfoType.PLAYLIST, item);
        this.uploaderAvaterUrl = item.getString("uploaderAvatar");
    }

    public String getUploaderName() {
        return item.getString("uploader");
    }

    public long getCount() {
        return item.getNumber("count", 0).longValue();
    }

    public String getDescription() {
        return item.getString("description");
    }
}
