package app.extractor;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.regex.Pattern;

import app.jsbridge.UrlFilter;
import app.util.AppConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The web screens' HTTP client, whose cookies are kept across runs. For the network operators that
 * the web settings allow, pages of the filter's hosts are loaded with the settings' extra headers
 * (cache), the page itself by the WebView and its requests through this client.
 */
public final class HttpClientHolder2 {
    public static final HashMap<String, String> cache = new HashMap<>();
    public static final HashSet<String> operators = new HashSet<>();
    public static final HttpClientHolder2 instance = new HttpClientHolder2(AppConfig.appContext);

    public final OkHttpClient client;
    public final HashMap entries = new HashMap();

    public HttpClientHolder2(Context context) {
        client = new OkHttpClient.Builder().cookieJar(new PersistentCookieJar(context)).build();
    }

    /** Whether the device's network operator is one that the web settings allow. */
    public static boolean isOperatorAllowed(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony != null && operators.contains(telephony.getNetworkOperator());
    }

    /** Loads a request of the filter's hosts with the extra headers; null lets the WebView load it. */
    public WebResourceResponse interceptRequest(WebView view, String url) {
        try {
            if (url == null || !UrlFilter.isEnabled() || !Pattern.matches(UrlFilter.getPattern(), url)
                    || !isOperatorAllowed(AppConfig.appContext)) {
                return null;
            }
            Request.Builder request = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : cache.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            Response response = client.newCall(request.build()).execute();
            MediaType type = response.body().contentType();
            return new WebResourceResponse(type == null ? null : type.type() + "/" + type.subtype(),
                    type == null || type.charset() == null ? null : type.charset().name(), response.body().byteStream());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
