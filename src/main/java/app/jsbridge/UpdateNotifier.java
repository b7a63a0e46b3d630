/*
 * Forwards a response's value to a consumer only when its version has advanced and the group is
 * active.
 */
package app.jsbridge;

import app.resolver.HttpResponse;

public final class UpdateNotifier {
    public final HttpResponse source;
    public final ObserverGroup tracker;
    public final ValueConsumer sink;
    public int lastCount;

    public UpdateNotifier(HttpResponse source, ObserverGroup tracker, ValueConsumer sink) {
        this.source = source;
        this.tracker = tracker;
        this.sink = sink;
    }

    public final void notifyIfAdvanced() {
        int last = lastCount;
        HttpResponse result = this.source;
        int version = result.version;
        // State 1 is what ObserverGroup.activate sets. Example: lastCount 2 and version 3 deliver
        // the value and record 3; a repeat call at version 3 does nothing.
        if (last < version &&
                tracker.state == 1) {
            lastCount = version;
            sink.accept2(result.value);
        }
    }
}
