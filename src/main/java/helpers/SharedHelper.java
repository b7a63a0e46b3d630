package helpers;

import com.google.gson.internal.ObjectConstructor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import app.util5.NetUtils;
import download.DownloadTask;
import resolver.UrlExtractor;

/**
 * Multi-purpose helper, {@code kind} selects the role: 3 and 4 are the Gson constructors of a
 * sorted map (a TreeMap) and of any other collection (an ArrayList); 27 is the session marker that
 * HomeActivity keeps once the session has started.
 */
public class SharedHelper implements ObjectConstructor {
    public final int kind;

    public SharedHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 3:
                return new TreeMap();
            case 4:
                return new ArrayList();
            default:
                throw new UnsupportedOperationException(String.valueOf(kind));
        }
    }

    /**
     * Reads an HLS download's playlist from its final URL: a playlist (first line #EXTM3U) hands the
     * task on as ready, any other content or a failed read is reported to the extractor.
     */
    public static void downloadAndNotify(DownloadTask task, UrlExtractor extractor) {
        try {
            HttpURLConnection connection = NetUtils.openConnectionFollowRedirects(task.finalUrl, null, true);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
                String firstLine = reader.readLine();
                if (firstLine == null || !firstLine.trim().startsWith("#EXTM3U")) {
                    extractor.onFailure(new DownloadException("M3U8 File content error"));
                    return;
                }
            } finally {
                connection.disconnect();
            }
            extractor.listener.onInfoReady(task);
        } catch (Exception e) {
            extractor.onFailure(e);
        }
    }

    /**
     * The download's length as its connection reports it, -1 when unknown; without a connection,
     * one to the task's final URL is opened with the given headers.
     */
    public static long fetchContentLength(DownloadTask task, Map<String, String> headers, HttpURLConnection connection,
            boolean allowAllCerts) throws IOException {
        if (connection == null) {
            connection = NetUtils.openConnectionFollowRedirects(task.finalUrl, headers, allowAllCerts);
        }
        return connection.getContentLengthLong();
    }
}
