/*
 * Fetches configuration pages over the shared OkHttpClient and turns them into ClientConfig or
 * SessionInfo objects. loadConfig returns a cached config for DESKTOP or MOBILE when ConfigState
 * holds a usable one. Otherwise it fetches a fixed page, scrapes attributes with
 * HttpClient2.extractAttr, and writes the content language, content country and a text snippet
 * into preferences and static holders before building the config. fetchResult runs a request the
 * caller built, parses the body with parseJson, and records the SessionInfo on
 * ThreadLocalHolder.current(). Every Throwable in both methods leaves through sneakyThrow, so
 * IOException escapes without a throws clause.
 */
package app.extractor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.rennolix.mp4mp3.videodownloader.R;

import java.io.IOException;
import java.io.StringReader;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.layout.Preferences;
import app.media3.HttpClient2;
import app.parcel.CacheHolder;
import app.resolver.JsonPathUtils;
import app.text.MediaUtils;
import app.ui3.AppContext;
import app.ui3.AppUtils2;
import cache.DiskCache;
import cache.MemoryCache;
import errors.AppException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import strings.StringDecoder;

/**
 * Fetches a page, scrapes client parameters and locale values out of it, and caches the resulting
 * ClientConfig on the shared ConfigState.
 */
public abstract class WebConfigLoader {
    public static JsonElement cachedJson;
    public final OkHttpClient httpClient;
    /**
     * Its settings slot holds non-mobile configs and its session slot holds mobile ones.
     * fetchResult also reads its cookieJar.
     */
    public final ConfigState session;

    public WebConfigLoader(final OkHttpClient httpClient, final ConfigState session) {
        this.httpClient = httpClient;
        this.session = session;
    }

    public final ClientConfig loadConfig(ClientType type) {
        try {
            final String[] table = StringDecoder.table;
            final ConfigState session = this.session;
            ClientConfig cached;
            // DESKTOP reuses settings whenever it is non-null, with no freshness check.
            if (type == ClientType.DESKTOP) {
                cached = session.settings;
            } else if (type == ClientType.MOBILE) {
                if (session.session != null) {
                    final String cachedDeviceId = session.session.deviceId;
                    // For example, a cached deviceId of "" with shouldRefresh() true forces a
                    // fetch, while the same "" with shouldRefresh() false reuses the cached
                    // config.
                    if ((cachedDeviceId == null || cachedDeviceId.length() <= 0) && session.shouldRefresh()) {
                        cached = null;
                    } else {
                        cached = session.session;
                    }
                } else {
                    cached = session.session;
                }
            } else {
                // The _NULL types always fetch. Any other type throws IllegalArgumentException
                // naming it, which passes through the catch below unchanged.
                if (type != ClientType.DESKTOP_NULL && type != ClientType.MOBILE_NULL) {
                    throw new IllegalArgumentException(StringDecoder.decode(-2863662332578932L, table) + type);
                }
                cached = null;
            }
            if (cached != null) {
                return cached;
            }
            final Locale locale = Locale.getDefault();
            // The format pattern receives the default locale's language, its country, then its
            // language again, so its placeholders must consume three arguments in that order.
            final Request.Builder builder = new Request.Builder().url(StringDecoder.decode(-2863877080943732L, table))
                    .addHeader(StringDecoder.decode(-2863980160158836L, table),
                            String.format(StringDecoder.decode(-2864048879635572L, table), locale.getLanguage(),
                                    locale.getCountry(), locale.getLanguage()));
            // DESKTOP and DESKTOP_NULL get one decoded header pair, and MOBILE and MOBILE_NULL get
            // the other.
            if (type != ClientType.MOBILE && type != ClientType.MOBILE_NULL) {
                builder.addHeader(StringDecoder.decode(-2864809088846964L, table), StringDecoder.decode(-2864856333487220L, table));
            } else {
                builder.addHeader(StringDecoder.decode(-2864177728654452L, table), StringDecoder.decode(-2864224973294708L, table));
            }
            final Request request = builder.build();
            StringDecoder.decode(-2865371729562740L, table);
            Objects.toString(request.url());
            ThreadLocalHolder.reset();
            final Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request));
            // Any non-2xx status throws HttpStatusException carrying the code and message, before
            // the body is read.
            if (!response.isSuccessful()) {
                final int code = response.code();
                throw new HttpStatusException(code, String.format(StringDecoder.decode(-2866522780798068L, table),
                        Integer.valueOf(response.code()), response.message()));
            }
            final ResponseBody body = response.body();
            // A null body is thrown as IOException, which is declared nowhere but still reaches
            // callers through sneakyThrow.
            if (body == null) {
                throw new IOException(StringDecoder.decode(-2866475536157812L, table));
            }
            // The body is read once into a string, and every extraction below searches that same
            // string.
            final String responseBody = body.string();
            final String contentLanguage = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865504873548916L, table));
            final String contentCountry = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865517758450804L, table));
            final Context context = AppContext.getContext();
            // Edits made through this editor are not visible in preferences until editor.apply()
            // runs further down.
            final SharedPreferences.Editor editor = AppContext.preferences.edit();
            editor.putString(context.getString(R.string.content_language_key), contentLanguage);
            editor.putString(context.getString(R.string.content_country_key), contentCountry);
            AppContext.contentCountry = contentCountry;
            // These calls run after AppContext.contentCountry is updated but before
            // editor.apply(), so at this point only the in-memory country is new.
            final DiskCache diskCache = AppUtils2.getContentLanguage(context);
            final MemoryCache memoryCache = AppUtils2.getContentCountry(context);
            CacheHolder.diskCache = diskCache;
            CacheHolder.memoryCache = memoryCache;
            final DiskCache dataStore = AppUtils2.getContentLanguage(context);
            final MemoryCache dataClient = AppUtils2.getContentCountry(context);
            Preferences.dataStore = dataStore;
            Preferences.dataClient = dataClient;
            try {
                // Start index = position of the first decoded marker + length of the second
                // decoded marker − 2. For example, a match at 100 with a 10-character marker gives
                // 108. If the marker is missing, indexOf returns −1 and the start shifts near the
                // string's end.
                final String tail = responseBody.substring(responseBody.indexOf(StringDecoder.decode(-1978306364116084L, table))
                        + StringDecoder.decode(-1978357903723636L, table).length() - 2);
                // Keeps text up to the end marker's index + 2. Any out-of-range index throws, and
                // the catch logs it, leaving both the snippet preference and
                // AppContext.extractedSnippet unchanged.
                final String snippet = AppContext.extractedSnippet = tail.substring(0,
                        tail.indexOf(StringDecoder.decode(-1978409443331188L, table)) + 2);
                editor.putString(StringDecoder.decode(-1978426623200372L, table), snippet);
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
            // Runs whether or not snippet extraction failed, because that block catches its own
            // exceptions.
            editor.apply();
            final String authToken = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865560708123764L, table));
            final String sessionCookie = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865689557142644L, table));
            // A missing session cookie aborts with NullPointerException, and nothing is cached.
            // Every other scraped attribute may be null.
            Objects.requireNonNull(sessionCookie, StringDecoder.decode(-2835281188686964L, table));
            final String deviceId = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865831291063412L, table));
            final String requestId = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865869945769076L, table));
            final String clientId = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865947255180404L, table));
            final String clientVersion = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2865981614918772L, table));
            final String platform = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866054629362804L, table));
            final String osVersion = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866101874003060L, table));
            final String country = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866192068316276L, table));
            final String language = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866209248185460L, table));
            final String apiKey = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866282262629492L, table));
            final String region = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866346687138932L, table));
            final String timezone = HttpClient2.extractAttr(responseBody, StringDecoder.decode(-2866423996550260L, table));
            // The last two constructor slots receive contentLanguage and contentCountry rather
            // than scraped attributes.
            final ClientConfig config = new ClientConfig(type, authToken, sessionCookie, deviceId, clientId, clientVersion,
                    requestId, platform, country, language, osVersion, apiKey, region, timezone, contentLanguage, contentCountry);
            // _NULL results are stored too: a DESKTOP_NULL fetch fills settings, which a later
            // DESKTOP call then reuses.
            if (type != ClientType.MOBILE && type != ClientType.MOBILE_NULL) {
                session.settings = config;
            } else {
                session.session = config;
            }
            return config;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A null or empty body throws AppException, which is not a JsonParseException catch target in
     * fetchResult, so it propagates without the body text.
     */
    public JsonElement parseJson(String substring) {
        if (TextUtils.isEmpty(substring)) {
            throw new AppException(StringDecoder.decode(-2876989616098420L, StringDecoder.table));
        }
        if (substring.contains(StringDecoder.decode(-2876976731196532L, StringDecoder.table))) {
            substring = JsonPathUtils.normalize(substring);
        }
        // This lenient reader is never passed to the parser; JsonParser.parseString receives the string
        // itself.
        final JsonReader jsonReader = new JsonReader(new StringReader(substring));
        jsonReader.setLenient(true);
        // Malformed input makes JsonParser.parseString throw JsonSyntaxException, a
        // JsonParseException subclass that fetchResult wraps.
        return JsonParser.parseString(substring);
    }

    public final SessionInfo fetchResult(final Request request, final ClientType clientType) {
        try {
            final String[] table = StringDecoder.table;
            StringDecoder.decode(-2876585889172596L, table);
            Objects.toString(request.url());
            ThreadLocalHolder.reset();
            final Response response = FirebasePerfOkHttpClient.execute(this.httpClient.newCall(request));
            StringDecoder.decode(-2876624543878260L, table);
            request.headers().toString();
            ThreadLocalHolder.reset();
            StringDecoder.decode(-2876663198583924L, table);
            final HttpUrl url = request.url();
            // The separator goes before every cookie except the first: cookies a=1 and b=2 become
            // a=1, separator, b=2.
            final List cookies = this.session.cookieJar.loadForRequest(url);
            if (cookies != null && !cookies.isEmpty()) {
                final StringBuilder sb = new StringBuilder();
                final int size = cookies.size();
                for (int j = 0; j < size; ++j) {
                    if (j > 0) {
                        sb.append(StringDecoder.decode(-2863529188592756L, table));
                    }
                    final Cookie cookie = (Cookie) cookies.get(j);
                    sb.append(cookie.name());
                    sb.append('=');
                    sb.append(cookie.value());
                }
            }
            else {
                StringDecoder.decode(-2863872785976436L, table);
            }
            ThreadLocalHolder.reset();
            // The status is checked only after the cookie pass, so a failed response still goes
            // through it before HttpStatusException is thrown.
            if (!response.isSuccessful()) {
                final int code = response.code();
                throw new HttpStatusException(code, String.format(StringDecoder.decode(-2876701853289588L, table),
                        Integer.valueOf(response.code()), response.message()));
            }
            final ResponseBody body = response.body();
            final String bodyText;
            // A missing body passes null to parseJson, which fails with AppException.
            if (body == null) {
                bodyText = null;
            }
            else {
                bodyText = body.string();
            }
            final ThreadLocal instances = ThreadLocalHolder.instances;
            try {
                final JsonElement json = this.parseJson(bodyText);
                // DESKTOP and DESKTOP_NULL use fromJson. Every other type uses fromRedirect with
                // the request URL, whose query parameter decides the chosen member.
                if (clientType != ClientType.DESKTOP && clientType != ClientType.DESKTOP_NULL) {
                    final SessionInfo info = SessionInfo.fromRedirect(request.url().toString(), json);
                    // lastResult is set only on success. A thrown parse error leaves the previous
                    // value in place.
                    ThreadLocalHolder.current().lastResult = info;
                    return info;
                }
                final SessionInfo info = SessionInfo.fromJson(json);
                ThreadLocalHolder.current().lastResult = info;
                return info;
            }
            catch (final JsonParseException cause) {
                throw new AppException(MediaUtils.appendTwo(new StringBuilder(),
                        StringDecoder.decode(-2876822112373876L, StringDecoder.table), bodyText), cause);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is rethrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) so the compiler
        // sees the method end.
        throw (T) thrown;
    }
}
