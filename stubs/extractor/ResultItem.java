package extractor;

import com.grack.nanojson.JsonObject;

import org.schabi.newpipe.extractor.InfoItem;

/**
 * Replacement for the NewPipe extractor's search result item (not served here): one item of a
 * search answer, read from its JSON object (its url, name and thumbnail); the kinds below read
 * the rest.
 */
public abstract class ResultItem extends InfoItem {
    public final JsonObject item;

    protected ResultItem(InfoType type, JsonObject item) {
        super(type);
        this.item = item;
    }

    public String getUrl() {
        return item.getString("url");
    }

    public String getName() {
        return item.getString("name");
    }

    public String getThumbnailUrl() {
        return item.getString("thumbnail");
    }
}
