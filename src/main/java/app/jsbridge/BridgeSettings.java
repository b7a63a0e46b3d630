package app.jsbridge;

import strings.StringDecoder;

public abstract class BridgeSettings {
    public static volatile String baseUrl;
    public static volatile boolean debug;
    /** Whether the bridge answers the page; turned off while the shared state is reset. */
    public static volatile boolean enabled;
    public static volatile boolean initialized;
    public static volatile String userAgent;
    static {
        final String[] table = StringDecoder.table;
        BridgeSettings.baseUrl = StringDecoder.decode(-2694131383471220L, table);
        BridgeSettings.userAgent = StringDecoder.decode(-2694135678438516L, table);
    }
}
