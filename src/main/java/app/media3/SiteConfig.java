/*
 * Holds per-site settings: a key, API and token urls, a user agent, optional extra headers, and
 * mutable path and client fields. The static block fills SITES with four entries when the class is
 * first loaded. Two of those entries share one header map and the other two have null headers. The
 * string each entry is stored under in SITES is separate from its own key field.
 */
package app.media3;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

public final class SiteConfig {
    /**
     * Filled by the static initializer; no other code here adds to it.
     */
    public static final HashMap<String, SiteConfig> SITES = new HashMap<>();

    public final String key;
    public final String apiUrl;
    public final String tokenUrl;
    public final String userAgent;
    /**
     * May be null. The entries that receive sharedHeaders hold the same map instance, so changing
     * it affects both.
     */
    public final Map<String, String> headers;
    /** The player API's endpoint path and the client name and version that a request names. */
    public String path, clientName, clientVersion;

    public SiteConfig(String key, String apiUrl, String tokenUrl, String userAgent,
                      HashMap<String, String> headers) {
        this.key = key;
        this.apiUrl = apiUrl;
        this.tokenUrl = tokenUrl;
        this.userAgent = userAgent;
        this.headers = headers;
    }

    static {
        // One map is built and handed to two configs without being copied.
        HashMap<String, String> sharedHeaders = new HashMap<String, String>();
        String[] table = StringDecoder.table;
        sharedHeaders.put(StringDecoder.decode(-384779008019572L, table), StringDecoder.decode(-384809072790644L, table));
        SITES.put(StringDecoder.decode(-384920741940340L, table),
                new SiteConfig(StringDecoder.decode(-384972281547892L, table), StringDecoder.decode(-385144080239732L, table),
                        StringDecoder.decode(-385178439978100L, table), StringDecoder.decode(-385204209781876L, table), null));
        SITES.put(StringDecoder.decode(-385264339324020L, table),
                new SiteConfig(StringDecoder.decode(-385367418539124L, table), StringDecoder.decode(-385539217230964L, table),
                        StringDecoder.decode(-385642296446068L, table), StringDecoder.decode(-385668066249844L, table), null));
        SITES.put(StringDecoder.decode(-385728195791988L, table),
                new SiteConfig(StringDecoder.decode(-385805505203316L, table), StringDecoder.decode(-385977303895156L, table),
                        StringDecoder.decode(-386037433437300L, table), StringDecoder.decode(-386058908273780L, table), sharedHeaders));
        SITES.put(StringDecoder.decode(-386136217685108L, table),
                new SiteConfig(StringDecoder.decode(-386196347227252L, table), StringDecoder.decode(-386368145919092L, table),
                        StringDecoder.decode(-386411095592052L, table), StringDecoder.decode(-386484110036084L, table), sharedHeaders));
    }
}
