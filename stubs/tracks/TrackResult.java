package tracks;

import com.grack.nanojson.JsonObject;

import extractor.ResultItem;

/**
 * Replacement for the NewPipe extractor's channel result (not served here): its subscriber count,
 * as the search answer gives it.
 */
public final class TrackResult extends ResultItem {
    public TrackResult(JsonObject item) {
        super(InfoType.CHANNEL, item);
    }

    public long getCount() {
        return item.getNumber("subscribers", 0).longValue();
    }
}
