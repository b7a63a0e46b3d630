package app.request;

/**
 * The request that an interceptor chain carries: the extraction request (read as request and as
 * helper) and the callback that its result goes to, which an interceptor may replace.
 */
public final class RequestWrapper {
    public final Object request;
    public final Object helper;
    public Object callback;

    public RequestWrapper(Object request, Object callback) {
        this.request = request;
        this.helper = request;
        this.callback = callback;
    }
}
