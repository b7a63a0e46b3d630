/*
 * Looks up a version string in the background and keeps it in memory and in shared preferences.
 * The constructor posts initTask to the main looper, and initTask starts loadTask on a new thread.
 * loadTask calls fetchVersion and saveVersion, then posts finishTask back to clear the loading
 * flag. The volatile version field and the loading flag are shared with those StartupTask
 * instances.
 */
package app.media3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import registry.ServiceRegistry;
import app.network.ExtractionException;
import app.ui3.AppContext;
import strings.StringDecoder;

public final class VersionFetcher {
    public boolean loading;
    public final StartupTask finishTask = new StartupTask(this, 2);
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final StartupTask initTask = new StartupTask(this, 0);
    public final StartupTask loadTask = new StartupTask(this, 1);
    public volatile String version;
    /**
     * Compiled once when the class loads; group 1 of its first match in the fetched page is taken
     * as the version.
     */
    public static final Pattern versionPattern;

    static {
        StringDecoder.decodeDefault(-598573890079860L);
        versionPattern = Pattern.compile(StringDecoder.decode(-598591069949044L, StringDecoder.keys));
    }

    public VersionFetcher() {
        if (version == null)
            handler.post(initTask);
    }

    /**
     * A null or empty page and a page with no match both raise code 5; an IOException from the
     * fetch is wrapped as code 15.
     */
    public static String fetchVersion() throws ExtractionException {
        try {
            String page = MediaUtils.fetchPage(StringDecoder.decode(-597074946493556L, StringDecoder.keys), StringDecoder.decode(-597169435774068L, StringDecoder.keys));
            if (StringUtils.isEmpty(page)) {
                throw new ExtractionException(5, StringDecoder.decode(-597856630541428L, StringDecoder.keys));
            }
            final Matcher matcher = versionPattern.matcher(page);
            if (!matcher.find()) {
                throw new ExtractionException(5, StringDecoder.decode(-597744961391732L, StringDecoder.keys));
            }
            return matcher.group(1);
        } catch (IOException e) {
            throw new ExtractionException(15, e);
        }
    }

    public static void saveVersion(String v) {
        Event ap = (Event) ((ServiceRegistry) MediaUtils.services.registry).get(Event.class);
        // Empty values are dropped, and nothing is written while AppContext.context is null.
        if (TextUtils.isEmpty(v)) return;
        Context ctx = null;
        ctx = AppContext.context;
        if (ctx != null)
            ctx.getSharedPreferences(StringDecoder.decode(-356445108767860L, StringDecoder.keys), Context.MODE_PRIVATE)
                    .edit().putString(StringDecoder.decode(-356599727590516L, StringDecoder.keys), v).apply();
        return;
    }

}
