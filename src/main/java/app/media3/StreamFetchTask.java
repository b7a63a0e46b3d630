/*
 * Runs one extraction for a url through the media source held by the request, and returns the
 * resulting VideoInfo or null. fetchStream builds an AppHelper of arguments from fixed strings and
 * preferences. It then calls parseMedia with a FilterChain tied to this task and takes the
 * VideoInfo from the response's extras.
 */
package app.media3;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import app.util.AppConfig;
import app.ui3.PreferenceStore;
import app.core.AppHelper;
import app.media4.AdResponse;
import app.media4.VideoInfo;
import strings.StringDecoder;
import app.wrap.FilterChain;

public final class StreamFetchTask {
    public StreamCallback listener;
    public VideoInfo result;
    public final AtomicBoolean started = new AtomicBoolean();
    /**
     * The handler is bound to the main looper, so the task can be built on a thread that has no
     * looper of its own.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean active = true;
    public final AppHelper request;
    public final String url;

    public StreamFetchTask(AppHelper request,
                           String url) {
        this.request = request;
        this.url = url;
    }

    public final VideoInfo fetchStream() {
        String[] table = StringDecoder.table;
        String extractPos = StringDecoder.decode(-365151007476852L, table);
        StringDecoder.decode(-2241635104001140L, table);
        HashMap extras = new HashMap();
        String aux = StringDecoder.decode(-365215431986292L, table);

        final String url2 = this.url;
        boolean found;
        if (!TextUtils.isEmpty(url2)) {
            try {
                PreferenceStore prefs = AppConfig.getPrefs();
                String patternKey = StringDecoder.decode(-2273714214734964L, table);
                String patternDefault = StringDecoder.decode(-2273855948655732L, table);
                // A url that matches the stored pattern gets a creation time in epoch seconds. An
                // empty url, no match, or a pattern that fails to compile gives 0.
                found = Pattern.matches(prefs.prefs.getString(patternKey, patternDefault), url2);
            } catch (Exception localException2) {
                localException2.printStackTrace();
                found = false;
            }
        } else {
            found = false;
        }
        long createTime = found ? System.currentTimeMillis() / 1000L : 0L;

        final FilterChain filterChain = new FilterChain(this, 10);

        AppHelper localResolver3 = this.request;

        AppHelper videoArgs = new AppHelper();
        videoArgs.ref = url2;
        videoArgs.aux = aux;
        videoArgs.putExtra(extractPos, "EXTRACT_POS");
        PreferenceStore prefs = AppConfig.getSettingsPrefs();
        String muxKey = StringDecoder.decode(-2292418797309044L, table);
        // When the preferences hold no value, mux defaults to enabled and removing unplayable
        // formats defaults to disabled.
        videoArgs.putExtra(prefs.prefs.getBoolean(muxKey, true), "is_play_mux_enabled");
        videoArgs.putExtra(createTime, "DOWNLOAD_TASK_CREATE_TIME");
        ((HashMap) videoArgs.extra).putAll(extras);
        PreferenceStore settingsPrefs = AppConfig.getSettingsPrefs();
        String unplayableKey = StringDecoder.decode(-2258557275147380L, table);
        videoArgs.putExtra(settingsPrefs.prefs.getBoolean(unplayableKey, false), "is_remove_unplayable");

        VideoInfo httpResponse1 = null;
        try {
            // request.aux must be a MediaSource2; otherwise the ClassCastException is caught
            // below. Any Throwable from parsing is printed and swallowed, so callers get null, the
            // same result as when parseMedia returns null.
            final AdResponse adResponse = ((MediaSource2) localResolver3.aux).parseMedia(videoArgs, filterChain);
            if (adResponse != null) {
                httpResponse1 = adResponse.extras;
            }
        }
        catch (Throwable partial) {
            partial.printStackTrace();
        }
        return httpResponse1;
    }
}
