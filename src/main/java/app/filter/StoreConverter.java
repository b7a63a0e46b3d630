package app.filter;

import com.grack.nanojson.JsonObject;

/**
 * Reads links out of the site's JSON: the address that an endpoint object names.
 */
public final class StoreConverter {
    private StoreConverter() {
    }

    /**
     * The object's "url" string, the key under which the extractor's other readers take an
     * address (JsonPredicate, MultiConsumer); null when it names none.
     */
    public static String extractUrl(JsonObject endpoint) {
        return endpoint.getString("url", null);
    }
}
