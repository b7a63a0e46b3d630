package clientmetrics;

import java.util.List;

/**
 * One metrics report: its time window, the per-source dropped counts, storage figures and the
 * app's namespace.
 */
public final class ClientMetrics {
    public final TimeWindow window;
    public final List<LogEventDropped> logSourceMetrics;
    public final StorageMetrics globalMetrics;
    public final String appNamespace;

    public ClientMetrics(TimeWindow window, List<LogEventDropped> logSourceMetrics, StorageMetrics globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
