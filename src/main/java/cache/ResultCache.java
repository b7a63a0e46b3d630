package cache;

/**
 * The link that a share or view intent brought in, kept until the receiving screen hands it on:
 * the link and its data, both cleared once used.
 */
public final class ResultCache {
    public String pendingUrl;
    public Object pendingData;

    /** The kind is the container slot's; one kind of cache exists. */
    public ResultCache(int kind) {
    }

    /** Keeps the link until it is handed on. */
    public void store(String url) {
        this.pendingUrl = url;
    }
}
