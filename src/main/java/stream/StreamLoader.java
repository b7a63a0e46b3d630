package stream;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.extractor.BaseRequestObservable;
import app.media3.HttpClient2;
import app.reactive.SingleObserver;
import disposables.EmptyDisposable;
import okhttp3.CacheControl;
import okhttp3.Request;
import okhttp3.Response;
import ps.k;

/**
 * Loads a video page's stream info as a single-result request: fetches the page through the app's
 * HTTP client (past the cache when forceLoad is set) and gives a ps.k holding the page's URL and
 * its title as the name.
 */
public final class StreamLoader {
    static final Pattern TITLE = Pattern.compile("<title[^>]*>([^<]*)</title>", Pattern.CASE_INSENSITIVE);

    public static BaseRequestObservable load(final String url, final boolean forceLoad) {
        return new BaseRequestObservable() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                Request.Builder request = new Request.Builder().url(url);
                if (forceLoad) {
                    request.cacheControl(CacheControl.FORCE_NETWORK);
                }
                k stream = new k();
                try (Response response = HttpClient2.client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new java.io.IOException("HTTP " + response.code());
                    }
                    stream.url = response.request().url().toString();
                    Matcher title = TITLE.matcher(response.body().string());
                    stream.name = title.find() ? title.group(1).trim() : stream.url;
                } catch (Exception e) {
                    observer.onError(e);
                    return;
                }
                observer.onSuccess(stream);
            }
        };
    }
}
