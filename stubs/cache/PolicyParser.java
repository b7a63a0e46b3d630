package cache;

import org.json.JSONException;
import org.json.JSONObject;

import request.RequestContext;

/**
 * Stand-in for Firebase Crashlytics' settings transform (not served here): builds the settings
 * from their JSON, with the clock that dates their expiry.
 */
public interface PolicyParser {
    CachePolicy buildPolicy(RequestContext ctx, JSONObject json) throws JSONException;
}
