package routing;

/**
 * Handles the routes of one kind; the provider makes a new one for each holder.
 */
public final class RouteHandler {
    public final int kind;

    public RouteHandler(int kind) {
        this.kind = kind;
    }
}
