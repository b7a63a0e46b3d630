package dl;

/**
 * Base of the search filter requests: an id and the options it was built with.
 */
public abstract class RequestHolder {
    public final int id;
    public final RequestOptions options;

    public RequestHolder(int id, RequestOptions options) {
        this.id = id;
        this.options = options;
    }
}
