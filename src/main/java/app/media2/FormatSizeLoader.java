package app.media2;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media3.ExecutorPools;
import app.media4.MediaFile;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import player.TrackCallback;

/**
 * Looks up the sizes that a page's service left out of its formats: each format row of the group
 * whose size is unknown gets the length that a HEAD request for its URL (with its headers) reports.
 * The callback then runs on the main thread, unless the group's lifecycle has ended.
 */
public final class FormatSizeLoader {
    public final String serviceId;

    public FormatSizeLoader(String serviceId) {
        this.serviceId = serviceId;
    }

    public void load(Lifecycle scope, TrackCallback callback) {
        List tracks = callback.group.tracks;
        if (tracks == null) return;
        List<MediaFile> files = new ArrayList<>();
        for (Object item : tracks) {
            if (item instanceof MediaItem2) {
                MediaFile format = ((MediaItem2) item).format;
                if (format != null && format.contentLength <= 0L && format.url != null) files.add(format);
            }
        }
        if (files.isEmpty()) return;
        ExecutorPools.multiThreadExecutor.execute(() -> {
            OkHttpClient client = new OkHttpClient();
            for (MediaFile format : files) {
                Request.Builder request = new Request.Builder().url(format.url).head();
                if (format.headers != null) {
                    for (Object entry : format.headers.entrySet()) {
                        Object value = ((Map.Entry) entry).getValue();
                        for (Object one : value instanceof List ? (List) value : List.of(value)) {
                            request.addHeader(String.valueOf(((Map.Entry) entry).getKey()), String.valueOf(one));
                        }
                    }
                }
                try (Response response = client.newCall(request.build()).execute()) {
                    String length = response.header("Content-Length");
                    if (response.isSuccessful() && length != null) format.contentLength = Long.parseLong(length);
                } catch (Exception e) {
                    // The size stays unknown.
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                if (scope.getCurrentState() != Lifecycle.State.DESTROYED) callback.run();
            });
        });
    }
}
