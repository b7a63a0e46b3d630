package support;

import android.content.Context;

import dispatch.Dispatcher;
import routing.RouteHandler;

/**
 * Holds, for one kind, the context with the route handler and dispatcher that serve it.
 */
public final class MultiHolder {
    public final int kind;
    public final Context context;
    public final RouteHandler handler;
    public final Dispatcher dispatcher;

    public MultiHolder(int kind, Context context, RouteHandler handler, Dispatcher dispatcher) {
        this.kind = kind;
        this.context = context;
        this.handler = handler;
        this.dispatcher = dispatcher;
    }
}
