package transforms;

import org.json.JSONObject;

import cache.CacheConfig;
import cache.CachePolicy;
import cache.PolicyParser;
import config.ConfigFlags;
import request.RequestContext;

/**
 * Stand-in for Firebase Crashlytics' version 3 settings transform (not served here): with no
 * Crashlytics to read them, the settings are the defaults that the app's own default transform
 * gives, expiring an hour from the given clock's time.
 */
public final class SettingsV3Transform implements PolicyParser {
    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public CachePolicy buildPolicy(RequestContext ctx, JSONObject json) {
        return new CachePolicy(ctx.getCurrentTimeMillis() + 3600000, new CacheConfig(8),
                new ConfigFlags(true, false, false), 10.0, 1.2, 60);
    }
}
