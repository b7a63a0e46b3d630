package app.filter;

import com.grack.nanojson.JsonObject;

/**
 * Reads links out of the site's JSON: the address that a navigation endpoint opens.
 */
public final class StoreConverter {
    private StoreConverter() {
    }

    /**
     * The endpoint's page address: the browse endpoint's canonical address, else the web command's
     * URL; null when it names neither.
     */
    public static String extractUrl(JsonObject endpoint) {
        JsonObject browse = endpoint.getObject("browseEndpoint");
        String url = browse.getString("canonicalBaseUrl", null);
        if (url == null) {
            url = endpoint.getObject("commandMetadata").getObject("webCommandMetadata").getString("url", null);
        }
        return url;
    }
}
