/*
 * Intercepts a media request chain in one of several modes chosen by kind. Mode 0 answers from the
 * shared DefaultSource store when a cached entry is still usable; otherwise it checks
 * connectivity, proceeds down the chain and stores the fresh result. Mode 1 marks eligible
 * requests in the helper's extras before proceeding, mode 2 proceeds first and may rewrite the
 * returned stream URLs, and any other kind serves a cached entry tagged DISTRIBUTE or proceeds.
 * Every mode reads the AppHelper carried in the response's RequestWrapper payload, and its ref
 * string is the cache key, while prepareCacheEntry is the only method here that writes new
 * entries. Checked exceptions from the chain leave intercept unwrapped through sneakyThrow.
 */
package app.media3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LruCache;

import com.google.android.gms.common.util.CollectionUtils;

import app.core.AppHelper;
import app.network.ExtractionException;
import app.media4.AdResponse;
import app.media4.CacheSource;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.request.RequestWrapper;
import app.resolver.CacheStore;
import app.resolver.ChainedCallback;
import app.resolver.DefaultSource;
import app.resolver.HttpResponse;
import app.resolver.Interceptor2;
import app.util.AppConfig;
import strings.StringDecoder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no state apart from the mode fixed at construction, so one instance behaves the same on
 * every call.
 */
public final class CacheInterceptor implements Interceptor2 {
    /**
     * Mode selector: 0, 1 and 2 pick their own branches in intercept, and every other value runs
     * the default branch.
     */
    public final int kind;

    public CacheInterceptor(int kind) {
        this.kind = kind;
    }

    /**
     * Fills gaps in a fetched VideoInfo from the helper and then caches the whole response under
     * helper.ref, returning true only when the entry was put into DefaultSource. Fields are
     * changed in place even when the method later returns false, for example for a result that is
     * not playable or whose source is neither NETWORK nor ADDON.
     */
    public static boolean prepareCacheEntry(AppHelper helper, AdResponse result) {
        String videoId = (String) helper.ref;
        // Without a key nothing can be cached, so the result is left untouched.
        if (TextUtils.isEmpty(videoId)) return false;

        VideoInfo info = result != null ? result.extras : null;
        if (info != null) {
            String[] t = StringDecoder.table;
            if (TextUtils.isEmpty(info.thumbnailUrl)) {
                // An empty thumbnail URL takes the ref string itself.
                info.thumbnailUrl = (String) helper.ref;
            }
            if (TextUtils.isEmpty(info.getDisplayTitle())) {
                info.title = helper.getParam(StringDecoder.decode(-365919806622836L, t));
            }
            if (TextUtils.isEmpty(info.author)) {
                info.author = helper.getParam(StringDecoder.decode(-365945576426612L, t));
            }
            // Duration is only filled while it is still zero and a marker key is present in the
            // extras map. The value then comes from a separate parameter, and Long.parseLong
            // throws NumberFormatException out of this method if that parameter is not a whole
            // number.
            if (info.duration == 0L) {
                String key = StringDecoder.decode(-366005705968756L, t);
                if (((HashMap) helper.extra).get(key) != null) {
                    info.duration = Long.parseLong(helper.getParam(StringDecoder.decode(-366044360674420L, t)));
                }
            }

            boolean ok = info.isPlayable();
            if (!ok) return false;

            CacheSource s = info.kind;
            // Only NETWORK and ADDON results are stored; a result tagged CACHE or DISTRIBUTE
            // returns false, so responses served from the store are never written back.
            if (s != CacheSource.NETWORK) {
                if (s != CacheSource.ADDON) return false;
            }
            DefaultSource.INSTANCE.put(videoId, result);
            return true;
        }
        return false;
    }

    /**
     * Runs the branch for kind. Each branch casts resp.payload to a RequestWrapper holding an
     * AppHelper, so a wrong type surfaces as ClassCastException, and every throwable, checked or
     * not, leaves through sneakyThrow unchanged.
     */
    @Override
    public final AdResponse intercept(HttpResponse resp) {
        try {
            switch (this.kind) {
            case 0: {
                String[] t = StringDecoder.table;
                RequestWrapper wrapper = (RequestWrapper) resp.payload;
                AppHelper helper = (AppHelper) wrapper.helper;
                // The caller's callback is kept so it can be wrapped in a ChainedCallback before
                // proceeding.
                ResultCallback saved = (ResultCallback) wrapper.callback;
                boolean isTrusted;
                // A host containing either decoded marker counts as trusted; trusted requests skip
                // reading the cache but still refresh it. A null or malformed ref makes new URL
                // throw, which is caught and counts as not trusted.
                try {
                    String host = new URL((String) helper.ref).getHost();
                    isTrusted = host.contains(StringDecoder.decode(-365679288454260L, t))
                            || host.contains(StringDecoder.decode(-365709353225332L, t));
                } catch (Exception e) {
                    e.printStackTrace();
                    isTrusted = false;
                }

                String videoId = (String) helper.ref;
                HashMap extra = (HashMap) helper.extra;
                CacheStore store = DefaultSource.INSTANCE;
                AdResponse cached = store.get(videoId);

                // A cached entry survives only if it is playable; live entries must also pass the
                // checks below, while other entries are used as they are.
                if (cached != null) {
                    VideoInfo info = cached.extras;
                    if (info != null && info.isPlayable()) {
                        VideoInfo vi = cached.extras;
                        boolean good;
                        if (vi != null) {
                            if (vi.live) {
                                // An explicit Boolean in the extras decides a live entry's fate
                                // outright and skips the expiry test.
                                Object val1 = extra.get(StringDecoder.decode(-366194684529780L, t));
                                if (val1 instanceof Boolean) {
                                    good = (Boolean) val1;
                                } else {
                                    Object val2 = extra.get(StringDecoder.decode(-366083015380084L, t));
                                    // Without that flag, a live entry needs a non-zero Long under
                                    // a second key and must still be playable.
                                    if (!(val2 instanceof Long) || ((Long) val2).longValue() == 0L || !vi.isPlayable()) {
                                        good = false;
                                    } else {
                                        List files = vi.streams;
                                        MediaFile first = null;
                                        // The first non-null stream's expiry stands for the whole
                                        // entry; an empty list, or one holding only nulls, rejects
                                        // it.
                                        if (!CollectionUtils.isEmpty(files)) {
                                            for (MediaFile mf : (List<MediaFile>) files) {
                                                if (mf != null) {
                                                    first = mf;
                                                    break;
                                                }
                                            }
                                        }
                                        if (first == null) {
                                            good = false;
                                        } else {
                                            // keep a live entry only while it stays valid for another minute
                                            long expire = first.expiresAt;
                                            // expiresAt is treated as seconds. With expiresAt 5000
                                            // the entry is good only while currentTimeMillis is
                                            // below (5000 - 60) * 1000 = 4,940,000, and an
                                            // expiresAt of 0 or less always fails.
                                            good = expire > 0L
                                                    && (expire - 60L) * 1000L > System.currentTimeMillis();
                                        }
                                    }
                                }
                            } else {
                                good = true;
                            }
                        } else {
                            good = false;
                        }
                        // A rejected live entry is only skipped for this request and stays in the
                        // store, unlike a non-playable one.
                        if (!good) {
                            cached = null;
                        }
                    } else {
                        ((LruCache) store.cache).remove(CacheStore.keyFor(videoId));
                        cached = null;
                    }
                }

                AdResponse result = null;
                // Cache hits are returned tagged CACHE, with the tag set on the object the store
                // returned.
                if (cached != null && !isTrusted) {
                    cached.extras.kind = CacheSource.CACHE;
                    result = cached;
                } else {
                    Context ctx = AppConfig.appContext;
                    boolean connected = true;
                    if (ctx != null) {
                        ConnectivityManager manager = null;
                        try {
                            // A failure to get the service is ignored and leaves manager null,
                            // which counts as offline below.
                            manager = (ConnectivityManager) ctx.getApplicationContext()
                                    .getSystemService(StringDecoder.decode(-2345002081913972L, t));
                        } catch (Exception e) {
                        }
                        if (manager != null) {
                            NetworkInfo activeNetworkInfo;
                            try {
                                // An exception here is treated like having no active network.
                                activeNetworkInfo = manager.getActiveNetworkInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                                activeNetworkInfo = null;
                            }
                            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                                connected = false;
                            }
                        } else {
                            connected = false;
                        }
                    } else {
                        connected = false;
                    }
                    // The fetch is only tried with an active connected network; a missing context
                    // or service counts as offline and raises an ExtractionException with code 3.
                    if (!connected) {
                        throw new ExtractionException(3, StringDecoder.decode(-365812432440436L, t));
                    }
                    // The callback is swapped before proceed, so the rest of the chain sees the
                    // ChainedCallback linking this interceptor, the helper and the original
                    // callback.
                    wrapper.callback = new ChainedCallback(this, helper, saved);
                    AdResponse fresh = resp.proceed();
                    // A fetched result that is not cacheable is returned as fetched.
                    result = fresh;
                    // A result that gets cached is handed back as an object rebuilt from fresh's
                    // JSON form when the ref URL's query parameter equals a decoded value. A
                    // missing parameter gives null, which never equals it, so fresh itself is
                    // returned.
                    if (prepareCacheEntry(helper, fresh)) {
                        String url = (String) helper.ref;
                        boolean copy = url != null
                                && TextUtils.equals(StringDecoder.decode(-2249512074022004L, t),
                                        Uri.parse(url).getQueryParameter(StringDecoder.decode(-542322703404148L, t)));
                        result = copy ? AdResponse.fromJson(fresh.toJson()) : fresh;
                    }
                }
                return result;
            }
            case 1: {
                AppHelper helper2 = (AppHelper) ((RequestWrapper) resp.payload).helper;
                // HttpClient2 decides eligibility from the ref string. Eligible requests get a
                // TRUE flag in the extras before the chain continues, and the response is returned
                // as proceed gave it.
                if (HttpClient2.isEligible((String) helper2.ref)) {
                    String k = StringDecoder.decode(-414757879745652L, StringDecoder.table);
                    helper2.putExtra(Boolean.TRUE, k);
                }
                return resp.proceed();
            }
            case 2: {
                String[] t = StringDecoder.table;
                AppHelper helper2 = (AppHelper) ((RequestWrapper) resp.payload).helper;
                AdResponse proceedFirst;
                try {
                    // A failed proceed is passed on to the caller.
                    proceedFirst = resp.proceed();
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }

                // The value appended to stream URLs comes from the extras map and is used only
                // when it is a non-empty String.
                String storeKey = StringDecoder.decode(-590447811955828L, t);
                Object storeObj = ((HashMap) helper2.extra).get(storeKey);
                String storeVal = storeObj instanceof String ? (String) storeObj : null;
                Context ctx = AppConfig.appContext;

                // Rewriting also needs a preference flag that defaults to true when unset.
                if (ctx.getSharedPreferences(StringDecoder.decode(-2290224069020788L, t), 0)
                        .getBoolean(StringDecoder.decode(-2290284198562932L, t), true)
                        && storeVal != null && storeVal.length() != 0) {
                    String ref = (String) helper2.ref;
                    // A null or empty token leaves the response as fetched.
                    String token = HttpClient2.wildCacheGet(ref, null);
                    if (token != null && token.length() != 0) {
                        ArrayList<String> tokens = new ArrayList<>();
                        // Saved entries come from another preference string split on a separator.
                        // An empty string leaves the list empty, so the loop never runs and
                        // nothing is rewritten.
                        String saved = ctx.getSharedPreferences(StringDecoder.decode(-2258840742988916L, t), 0)
                                .getString(StringDecoder.decode(-2258926642334836L, t),
                                        StringDecoder.decode(-2259025426582644L, t));
                        if (!TextUtils.isEmpty(saved)) {
                            Collections.addAll(tokens, saved.split(StringDecoder.decode(-2259089851092084L, t)));
                        }
                        // The rewrite happens at most once: as soon as an iteration finds that
                        // token contains ref, every stream is rewritten and the loop stops.
                        // proceedFirst.extras must be non-null at that point.
                        for (String s : tokens) {
                            if (token.contains(ref)) {
                                List allFiles = proceedFirst.extras.streams;
                                if (allFiles != null) {
                                    for (MediaFile mf : (List<MediaFile>) allFiles) {
                                        if (mf != null) {
                                            Uri uri = Uri.parse(mf.url);
                                            String dropKey = StringDecoder.decode(-590499351563380L, t);
                                            // rebuild the query without the dropped parameter
                                            if (!TextUtils.isEmpty(uri.toString()) && !TextUtils.isEmpty(dropKey)) {
                                                Uri.Builder builder = uri.buildUpon().clearQuery();
                                                for (String name : uri.getQueryParameterNames()) {
                                                    if (!name.equals(dropKey)) {
                                                        // Only the first value of a repeated query parameter
                                                        // survives, since getQueryParameter returns the
                                                        // first one.
                                                        builder.appendQueryParameter(name, uri.getQueryParameter(name));
                                                    }
                                                }
                                                uri = builder.build();
                                            }
                                            // The stored value is then added under its own key.
                                            // For a URL ending ?a=1&d=2, where d is the dropped
                                            // key, the result ends ?a=1&k=v, with k the decoded
                                            // key and v the stored value.
                                            mf.setUrl(uri.buildUpon()
                                                    .appendQueryParameter(StringDecoder.decode(-590550891170932L, t), storeVal)
                                                    .toString());
                                        }
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
                return proceedFirst;
            }
            default: {
                // Default mode serves a stored non-live entry every time, and a live one only when
                // a String extra equals one of two decoded values; nothing is written to the store
                // here.
                AppHelper helper2 = (AppHelper) ((RequestWrapper) resp.payload).helper;
                String videoId2 = (String) helper2.ref;
                AdResponse cached = DefaultSource.INSTANCE.get(videoId2);
                AdResponse result = null;
                if (cached != null) {
                    VideoInfo innerInfo = cached.extras;
                    if (innerInfo != null) {
                        if (innerInfo.live) {
                            String[] t = StringDecoder.table;
                            String key = StringDecoder.decode(-438869826145396L, t);
                            Object val2 = ((HashMap) helper2.extra).get(key);
                            if (val2 instanceof String) {
                                CharSequence vstr = (CharSequence) val2;
                                if (TextUtils.equals(StringDecoder.decode(-438921365752948L, t), vstr)
                                        || TextUtils.equals(StringDecoder.decode(-438942840589428L, t), vstr)) {
                                    result = cached;
                                }
                            }
                        } else {
                            result = cached;
                        }
                    }
                }
                if (result != null) {
                    // Served entries are tagged DISTRIBUTE on the object taken from the store, and
                    // misses go down the chain.
                    result.extras.kind = CacheSource.DISTRIBUTE;
                } else {
                    result = resp.proceed();
                }
                return result;
            }
            }
        } catch (Throwable undeclared) {
            // Rethrows the exact throwable, so callers see the chain's original checked exceptions
            // rather than a wrapper.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * T is erased, so the cast does nothing at run time and the throw passes any Throwable past
     * the compiler's checked-exception rules. The RuntimeException return type only lets callers
     * write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
