/*
 * Collects text lines from a cache file into the inherited entries set and requests the list over
 * the network. resolveCachePath picks a writable external files directory, remembers it in a
 * static field shared by all loaders, and otherwise falls back to internal storage. loadFromFile
 * adds the file's lines, and downloadList queues an asynchronous request with redirects disabled.
 * ensureLoaded downloads only when no file exists and no download has started, while refresh loads
 * an existing file and always downloads.
 */
package app.jsbridge;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Random;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import okio.BufferedSource;
import okio.Okio;

import app.adapter.MultiAdapter;
import app.common.Settings2;
import app.resolver.CacheStore;
import app.strings.StringDecoder;
import app.ui3.AppContext;
import app.util.AppConfig;
import androidx.core.content.ContextCompat;

public final class WebCacheLoader extends CacheStore {

    public static final String TEMP_NAME = StringDecoder.decode(
            -2397645496061044L,
            StringDecoder.table
    );

    /**
     * Taken from AppContext on the first download and reused after.
     */
    public OkHttpClient client;

    /**
     * Static, so one resolved directory serves every instance; a null value or a vanished
     * directory triggers a new probe.
     */
    public static String cachePath;

    /**
     * Set when a download is queued and not cleared by this class, so ensureLoaded queues nothing
     * further once one has started, whether or not it succeeded.
     */
    public volatile boolean requested;

    /**
     * Always returns a non-null path: the chosen directory, or the internal fallback, plus a fixed
     * suffix.
     */
    public static String resolveCachePath() {
        String[] decoded = StringDecoder.table;

        if (
                (
                        TextUtils.isEmpty(cachePath)
                                ? true
                                : !new File(cachePath).exists()
                )
        ) {


            String path = null;

            // Directories are probed in the order the platform returns them; entries are null for
            // unavailable volumes.
            for (
                    final File baseDir : ContextCompat.getExternalFilesDirs(AppConfig.appContext, null)
            ) {

                if (null == baseDir) continue;

                File absoluteDir = baseDir.getAbsoluteFile();

                if (
                        null == absoluteDir
                                || !absoluteDir.exists()
                ) continue;

                boolean pass = false;

                // The name joins the current time, thread id and a random long, so concurrent
                // probes are unlikely to collide.
                File tempFile = new File(absoluteDir,
                        StringDecoder.decode(
                                -2396850927111284L,
                                decoded
                        ) + System.currentTimeMillis() +
                                StringDecoder.decode(
                                        -2396859517045876L,
                                        decoded
                                ) + Thread.currentThread().getId() +
                                StringDecoder.decode(
                                        -2396868106980468L,
                                        decoded
                                ) + new Random().nextLong());

                // Make sure this folder is really writable
                try {

                    // An existing file or directory with this name throws into the catch below,
                    // which skips this directory.
                    if (tempFile.exists()) {
                        throw new IllegalArgumentException(
                                StringDecoder.decode(-2396430020316276L, decoded)
                        );
                    }
                    if (tempFile.isDirectory()) {
                        throw new IllegalArgumentException(StringDecoder.decode(-2396515919662196L, decoded));
                    }
                    // Creating and closing an empty file shows the directory accepts writes; any
                    // failure moves on to the next directory.
                    new FileOutputStream(tempFile).close();

                } catch (Throwable ignored) {
                    continue;
                }

                // The directory passes only if the file can be deleted and a fresh directory can
                // also be created and deleted.
                if (tempFile.delete()) {

                    tempFile = new File(absoluteDir,
                            StringDecoder.decode(
                                    -2396876696915060L,
                                    decoded
                            ) + System.currentTimeMillis() +
                                    StringDecoder.decode(
                                            -2396885286849652L,
                                            decoded
                                    ) + Thread.currentThread().getId() +
                                    StringDecoder.decode(
                                            -2396893876784244L,
                                            decoded
                                    ) + new Random().nextLong());

                    if (tempFile.mkdir()) {
                        pass = tempFile.delete();
                    }
                }

                if (pass) {
                    path = baseDir.getAbsolutePath();
                    break;
                }
            }

            // Stored even when null, so a failed probe runs again on the next call.
            cachePath = path;

            if (
                    (
                            TextUtils.isEmpty(cachePath)
                                    ? true
                                    :
                                    !new File(cachePath).exists()
                    )
            ) {
                // The internal fallback is returned without being cached in cachePath.
                return AppConfig.appContext.getFilesDir() +
                        StringDecoder.decode(-2397473697369204L, decoded);
            }
        }

        return cachePath + StringDecoder.decode(-2397559596715124L, decoded);
    }

    /**
     * Lines are added to the existing set, so repeats collapse; an I/O failure is printed and
     * lines added before it stay.
     */
    public final void loadFromFile() {
        try {
            BufferedSource bufferedSource = Okio.buffer(Okio.source(new File(resolveCachePath())));
            while (true) {
                String readUtf8Line = bufferedSource.readUtf8Line();
                if (readUtf8Line == null) {
                    break;
                }
                ((HashSet) entries).add(readUtf8Line);
            }
            bufferedSource.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void ensureLoaded() {
        if (!requested) {

            String path = resolveCachePath();

            // Downloads only when the resolved file is absent; an existing file is not loaded
            // here.
            if (

                    (
                            TextUtils.isEmpty(path)
                                    ? true
                                    :
                                    !new File(path).exists()
                    )

            ) {
                downloadList();
            }

        }
    }

    public final void downloadList() {
        // Set before the asynchronous request so later ensureLoaded calls do not queue another.
        requested = true;

        if (null == client) client = AppContext.getHttpClient();
        // Shares the base client's settings but returns redirects as responses instead of
        // following them.
        OkHttpClient noRedirectClient = client
                .newBuilder()
                .followRedirects(false)
                .build();

        Request.Builder builder = new Request.Builder();

        String[] decoded = StringDecoder.table;
        // A non-empty URL saved in private preferences overrides the default built from
        // Settings2.baseUrl and a fixed path.
        String savedUrl = AppConfig.appContext.getSharedPreferences(
                StringDecoder.decode(-2397263243971700L, decoded),
                Context.MODE_PRIVATE
        ).getString(
                StringDecoder.decode(-2397349143317620L, decoded),
                null
        );

        Request req = builder
                .url(
                        TextUtils.isEmpty(savedUrl)
                                ? Settings2.baseUrl +
                                StringDecoder.decode(-2397430747696244L,
                                        decoded) : savedUrl
                )
                .build();

        // Enqueued through Firebase's wrapper; the response goes to a MultiAdapter built from this
        // loader and 22.
        FirebasePerfOkHttpClient.enqueue(
                noRedirectClient.newCall(req),
                new MultiAdapter(
                        this, 22
                )
        );
    }

    @Override
    public final void refresh() {

        String path = resolveCachePath();

        // Unlike ensureLoaded, this loads any existing file first and then downloads whatever
        // requested holds.
        if (
                (
                        TextUtils.isEmpty(path)
                                ? false
                                : new File(path).exists()
                )
        ) {
            loadFromFile();
        }

        downloadList();
    }

    /**
     * The argument goes unchanged to CacheStore.
     */
    public WebCacheLoader(int i) {
        super(i);
    }
}
