package app.webintercept;

import android.content.Context;
import android.content.SharedPreferences;

import com.rennolix.mp4mp3.videodownloader.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

import app.extractor.HttpClientHolder2;
import app.util.AppConfig;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The server's web settings: the user agents, titles and url patterns that the web screens use.
 * start fetches them from the settings server (its address is the web_settings_url setting, which
 * points at this machine) and keeps them in the preferences; init applies the kept ones.
 */
public final class WebInterceptor {
    static final String PREFS = "web_settings";

    public static String config;
    public static String urlMarker;
    public static String customUserAgent;
    public static String alternateUserAgent;
    public static boolean useCustomUserAgent;
    public static boolean useAlternateUserAgent;
    public static boolean encodeUserAgent;
    public static boolean replaceExtraTokens;
    public static boolean useAltUrl;
    public static String dialogTitle;
    public static String dialogPositive;
    public static String dialogNegative;
    public static String customTitle;
    public static String customAlternateTitle;
    // An empty pattern is contained in every url and gives an empty key, under which nothing is kept.
    public static String PRIMARY_PATTERN = "";
    public static String SECONDARY_PATTERN = "";
    public static String TERTIARY_PATTERN = "";
    public static String QUATERNARY_PATTERN = "";
    public static String QUINARY_PATTERN = "";
    public static String SENARY_PATTERN = "";
    public static String SEPTENARY_PATTERN = "";

    /** Fetches the settings from the server, keeps them and applies them; runs off the main thread. */
    public static void start() throws Exception {
        Context context = AppConfig.appContext;
        Request request = new Request.Builder().url(context.getString(R.string.web_settings_url)).build();
        try (Response response = HttpClientHolder2.instance.client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new java.io.IOException("web settings: HTTP " + response.code());
            }
            String body = response.body().string();
            apply(body);
            preferences().edit().putString(PREFS, body).apply();
        }
    }

    /** Applies the settings kept from the last fetch, if any. */
    public static void init() throws JSONException {
        String kept = preferences().getString(PREFS, null);
        if (kept != null) {
            apply(kept);
        }
    }

    static SharedPreferences preferences() {
        return AppConfig.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static void apply(String json) throws JSONException {
        JSONObject o = new JSONObject(json);
        urlMarker = o.optString("urlMarker", null);
        customUserAgent = o.optString("customUserAgent", null);
        alternateUserAgent = o.optString("alternateUserAgent", null);
        useCustomUserAgent = o.optBoolean("useCustomUserAgent");
        useAlternateUserAgent = o.optBoolean("useAlternateUserAgent");
        encodeUserAgent = o.optBoolean("encodeUserAgent");
        replaceExtraTokens = o.optBoolean("replaceExtraTokens");
        useAltUrl = o.optBoolean("useAltUrl");
        dialogTitle = o.optString("dialogTitle", null);
        dialogPositive = o.optString("dialogPositive", null);
        dialogNegative = o.optString("dialogNegative", null);
        customTitle = o.optString("customTitle", null);
        customAlternateTitle = o.optString("customAlternateTitle", null);
        JSONArray patterns = o.optJSONArray("patterns");
        String[] p = new String[7];
        for (int i = 0; i < p.length; i++) {
            p[i] = patterns == null ? "" : patterns.optString(i, "");
        }
        PRIMARY_PATTERN = p[0];
        SECONDARY_PATTERN = p[1];
        TERTIARY_PATTERN = p[2];
        QUATERNARY_PATTERN = p[3];
        QUINARY_PATTERN = p[4];
        SENARY_PATTERN = p[5];
        SEPTENARY_PATTERN = p[6];
        // The extra headers of the pages loaded for the allowed network operators.
        JSONObject headers = o.optJSONObject("headers");
        HttpClientHolder2.cache.clear();
        if (headers != null) {
            for (Iterator<String> it = headers.keys(); it.hasNext(); ) {
                String name = it.next();
                HttpClientHolder2.cache.put(name, headers.getString(name));
            }
        }
        JSONArray operators = o.optJSONArray("operators");
        HttpClientHolder2.operators.clear();
        for (int i = 0; operators != null && i < operators.length(); i++) {
            HttpClientHolder2.operators.add(operators.getString(i));
        }
        config = json;
    }
}
