package app.ui3;

import okhttp3.OkHttpClient;

/**
 * The client a DownloadItem is given: the OkHttp client that fetches the resolved stream into the
 * item's file (DispatchTask kind 27).
 */
public final class HttpDownloader implements EmptyMarkerA {
    public final OkHttpClient httpClient;

    public HttpDownloader(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
