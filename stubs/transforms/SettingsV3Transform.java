package transforms;

import org.json.JSONException;
import org.json.JSONObject;

import cache.CacheConfig;
import cache.CachePolicy;
import cache.PolicyParser;
import config.ConfigFlags;
import request.RequestContext;

/**
 * Stand-in for Firebase Crashlytics' version 3 settings transform (not served here): reads the
 * settings JSON, taking the defaults for what it leaves out; without an expiry time the settings
 * expire cache_duration seconds from now.
 */
public final class SettingsV3Transform implements PolicyParser {
    public final int kind;

    public SettingsV3Transform(int kind) {
        this.kind = kind;
    }

    @Override
    public CachePolicy buildPolicy(RequestContext ctx, JSONObject json) throws JSONException {
        JSONObject session = json.has("session") ? json.getJSONObject("session") : new JSONObject();
        JSONObject features = json.getJSONObject("features");
        long expiresAt = json.has("expires_at") ? json.getLong("expires_at")
                : ctx.getCurrentTimeMillis() + json.optInt("cache_duration", 3600) * 1000L;
        return new CachePolicy(expiresAt,
                new CacheConfig(session.optInt("max_custom_exception_events", 8)),
                new ConfigFlags(features.optBoolean("collect_reports", true),
                        features.optBoolean("collect_anrs", false),
                        features.optBoolean("collect_build_ids", false)),
                json.optDouble("on_demand_upload_rate_per_minute", 10.0),
                json.optDouble("on_demand_backoff_base", 1.2),
                json.optInt("on_demand_backoff_step_duration_seconds", 60));
    }
}
