/*
 * Intercepts media extraction in one of two modes. Mode 0 runs the chain and calls reportIfNeeded
 * when the result has no playable extras, or when the chain fails for a reason with no IOException
 * in its cause chain. reportIfNeeded may emit event 1107 on EventBus, based on a request parameter
 * and a per-install bucket. Mode 1 does not run the chain: it resolves the wrapped request
 * directly through its SourceRouter and tags the result as fetched from the network.
 */
package app.resolver;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Random;

import app.callback.Observer;
import app.core.AppHelper;
import app.extractor.EventBus;
import app.extractor.TimedEvent;
import app.media3.HttpClient2;
import app.media3.ResultCallback;
import app.request.RequestWrapper;
import app.util.AppConfig;
import app.util.AppInfo;
import app.ui3.PreferenceStore;
import app.media4.AdResponse;
import app.media4.CacheSource;
import app.media4.VideoInfo;

import strings.StringDecoder;

/**
 * Interceptor that reports extractions without a playable result
 * and tags results fetched over the network.
 */
public final class RetryInterceptor implements Interceptor2 {
    
    public final int mode;
    /**
     * Mode 1 holds the SourceRouter here. reportIfNeeded passes this field, cast to String, as the
     * event's payload.
     */
    public Object source;
    
    public RetryInterceptor() {
        mode = 0;
    }
    
    @Override
    public final AdResponse intercept(HttpResponse chain) {
        switch (mode) {
            case 0:
                {
                    // The chain's call object carries the request and callback as a
                    // RequestWrapper.
                    RequestWrapper w = (RequestWrapper) chain.call;
                    try {
                        AdResponse result = chain.proceed();
                        if (result != null) {
                            VideoInfo extras = result.extras;
                            if (extras != null && extras.isPlayable()) {
                                return result;
                            }
                        }
                        // Failed to get playable result
                        reportIfNeeded(w);
                        // A result that is not playable is still returned after the report, so the
                        // caller decides what to do with it.
                        return result;
                    } catch (Throwable t) {
                        // Failures caused by an IOException are rethrown without a report
                        Throwable cause = t;
                        // Walks the cause chain. Reaching an IOException rethrows with no report,
                        // while reaching the end reports and then rethrows. For example, a
                        // RuntimeException wrapping an IOException is not reported.
                        while (true) {
                            if (cause != null) {
                                if (!(cause instanceof IOException)) {
                                    cause = cause.getCause();
                                    continue;
                                }
                            } else {
                                reportIfNeeded(w);
                            }
                            throw t;
                        }
                    }
                }
            default:
                {
                    RequestWrapper w = (RequestWrapper) chain.call;
                    // The router receives the request directly, with the callback wrapped in an
                    // Observer using mode 4.
                    AdResponse result = ((SourceRouter) source).parseMedia((AppHelper) w.request,
                            new Observer((ResultCallback) w.callback, 4));
                    VideoInfo extras = result.extras;
                    if (extras != null) {
                        // Marks any extras as network-sourced so later stages can tell where the
                        // result came from.
                        extras.kind = CacheSource.NETWORK;
                    }
                    return result;
                }
        }
    }
    
    public void reportIfNeeded(RequestWrapper wrapper) {
        AppHelper request = (AppHelper) wrapper.request;
        String[] table = StringDecoder.table;
        String key = request.getParam(StringDecoder.decode(-2246269373713524L, table));
        boolean empty = TextUtils.isEmpty(key);
        
        // Reports only when the parameter is present and starts with the decoded prefix; an empty
        // or missing value ends the method.
        if (empty ? false : key.startsWith(StringDecoder.decode(-2246320913321076L, table))) {
            PreferenceStore settings = AppConfig.getSettingsPrefs();
            
            String settingKey = StringDecoder.decode(-2299681587006580L, table);
            
            // Settings must already be loaded; otherwise this throws a RuntimeException.
            if (AppConfig.cachedSettings == null) {
                throw new RuntimeException(StringDecoder.decode(-2274637632703604L, table));
            }
            
            // Stable per-install bucket in [0, 100)
            int userBucket;
            // Double-checked: the unlocked read serves the common case, and the synchronized
            // re-check ensures only one thread loads or generates the bucket.
            if (HttpClient2.bucket >= 0) {
                userBucket = HttpClient2.bucket;
            } else {
                synchronized (HttpClient2.class) {
                    if (HttpClient2.bucket >= 0) {
                        userBucket = HttpClient2.bucket;
                    } else {
                        SharedPreferences sharedPreferences = AppConfig.appContext.getSharedPreferences(AppInfo.prefsName, 0);
                        int stored = sharedPreferences.getInt(StringDecoder.decode(-564678008179828L, table), -1);
                        // A missing value reads as -1, and any value outside 0 to 99 is replaced
                        // by a uptime-seeded random value in that range, saved with apply.
                        if (stored < 0 || stored >= 100) {
                            stored = new Random(SystemClock.uptimeMillis()).nextInt(100);
                            sharedPreferences.edit().putInt(StringDecoder.decode(-564738137721972L, table), stored).apply();
                        }
                        HttpClient2.bucket = stored;
                        userBucket = HttpClient2.bucket;
                    }
                }
            }
            
            // The bucket only picks the default for the preference: buckets 0 to 49 report unless
            // a value is stored, and 50 to 99 do not.
            boolean defaultValue = userBucket < 50;
            if (settings.prefs.getBoolean(settingKey, defaultValue)) {
                EventBus.instance.emit(new TimedEvent(1107, (String) this.source, Boolean.FALSE));
            }
        }
    }
    
    public RetryInterceptor(SourceRouter router) {
        mode = 1;
        this.source = router;
    }
}
