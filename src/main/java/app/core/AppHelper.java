package app.core;

import android.content.SharedPreferences;

import app.state.AppState;
import app.ui3.AppContext;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One media request: the page it names (ref) and its extra values by key (extra), such as
 * headers, a title or options that the extractors read back. Round-trips through JSON.
 */
public final class AppHelper {
    /** The web pages' shared state that getHelper hands out. */
    private static final AppState helper = new AppState();

    public Object ref;
    public Object extra = new HashMap<String, Object>();
    /**
     * A second value that the request carries: the resolver (a MediaSource2) that StreamFetchTask
     * runs its page requests through, or on such a page request its mode, which the extractors read.
     */
    public Object aux;

    /**
     * The extra value under key as text, or null when there is none.
     */
    public final String getParam(String key) {
        Object value = ((HashMap) extra).get(key);
        return value == null ? null : String.valueOf(value);
    }

    public final void putExtra(Object value, String key) {
        ((HashMap) extra).put(key, value);
    }

    /**
     * The extra flag under key, or defaultValue when there is none.
     */
    public final boolean getBoolean(String key, boolean defaultValue) {
        Object value = ((HashMap) extra).get(key);
        return value == null ? defaultValue : Boolean.parseBoolean(String.valueOf(value));
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("ref", ref);
            json.put("extra", new JSONObject((HashMap) extra));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    /**
     * Missing keys leave ref null and extra empty.
     */
    public static AppHelper fromJson(JSONObject json) {
        AppHelper helper = new AppHelper();
        helper.ref = json.opt("ref");
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null) {
            for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                String key = it.next();
                helper.putExtra(extra.opt(key), key);
            }
        }
        return helper;
    }

    /** The application, as AppContext holds it once it has started. */
    public static AppContext getContext() {
        return AppContext.getContext();
    }

    /** The app's default preferences, as AppContext holds them. */
    public static SharedPreferences getPreferences() {
        return AppContext.getPreferences();
    }

    /** The one shared state of the web pages, the same object on every call. */
    public static AppState getHelper() {
        return helper;
    }
}
