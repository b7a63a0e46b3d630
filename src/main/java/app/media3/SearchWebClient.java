/*
 * Extracts a VideoInfo from a page by trying resolver endpoints in turn. buildRequestUrl fetches
 * the page with a browser user agent cached in MediaUtils.userAgent. parse then hands that page to
 * StreamResolver for each entry of endpointPaths until one returns a playable result. When none
 * does, one collected failure is turned into an ExtractException that carries the URL and the page
 * text.
 */
package app.media3;

import android.text.TextUtils;
import android.webkit.WebSettings;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import app.core.AppHelper;
import app.jsbridge.ExtractException;
import app.media4.VideoInfo;
import app.ui3.AppContext;
import strings.StringDecoder;

public final class SearchWebClient extends BaseExtractor2 {
    @Override // app.media3.BaseExtractor2
    public final String buildRequestUrl(String str) {
        AppHelper appHelper = this.fetchRequest;
        String[] b = StringDecoder.table;
        String watchLink;
        if (!TextUtils.isEmpty(MediaUtils.userAgent)) {
            watchLink = MediaUtils.userAgent;
        } else {
            AppContext appContext = AppContext.getInstance();
            if (appContext == null) {
                watchLink = StringDecoder.decode(-590602430778484L, b);
            } else {
                try {
                    MediaUtils.userAgent = WebSettings.getDefaultUserAgent(appContext);
                } catch (Exception e) {
                    StringDecoder.decode(-591242380905588L, b);
                    e.getMessage();
                }
                if (TextUtils.isEmpty(MediaUtils.userAgent)) {
                    watchLink = StringDecoder.decode(-591311100382324L, b);
                } else {
                    watchLink = MediaUtils.userAgent;
                }
            }
        }
        return HttpClient2.fetch(appHelper, watchLink, null);
    }

    @Override // app.media3.BaseExtractor2
    public final String getUserAgent() {
        return StringDecoder.decode(-532336904440948L, StringDecoder.table);
    }

    /**
     * Endpoints are tried in array order and the first playable result wins; it records its
     * endpoint as the source and has the request headers attached. Any non-null result gets the
     * request URL as its thumbnailUrl, even if that result is later discarded.
     */
    @Override // app.media3.BaseExtractor2
    public final VideoInfo parse(String str) {
        AppHelper appHelper = this.fetchRequest;
        String[] b = StringDecoder.table;
        String url = (String) appHelper.ref;
        LinkedList errors = new LinkedList<>();
        String[] endpoints = StreamResolver.endpointPaths;
        VideoInfo videoInfo = null;
        for (String endpoint : endpoints) {
            try {
                videoInfo = StreamResolver.resolveSource(endpoint, url, str);
                if (videoInfo != null) {
                    videoInfo.thumbnailUrl = url;
                    if (videoInfo.isPlayable()) {
                        StreamResolver.attachHeader(videoInfo, appHelper);
                        videoInfo.source = endpoint;
                        break;
                    }
                }
            } catch (Exception e) {
                // Failures are collected rather than stopping the loop. When a later endpoint
                // throws, videoInfo keeps the previous endpoint's result.
                errors.add(e);
            }
        }
        if (videoInfo != null && videoInfo.isPlayable()) {
            return videoInfo;
        }
        Exception error;
        // If no exception was thrown but no result was playable, an ExtractException with a fixed
        // message is reported.
        if (errors.isEmpty()) {
            error = new ExtractException(StringDecoder.decode(-403625324514420L, b));
        } else {
            // one of the collected failures is reported
            error = (Exception) errors.get((int) (System.currentTimeMillis() % errors.size()));
        }
        ExtractException extractException;
        if (error instanceof ExtractException) {
            extractException = (ExtractException) error;
        } else {
            // Other exception types are wrapped, with their simple class name as the message and
            // the original as the cause.
            extractException = new ExtractException(error.getClass().getSimpleName(), error);
        }
        ErrorResponse details = extractException.getExtractInfo();
        // A new info object is created when none exists or it lacks a header map, so the two puts
        // below always have a map to write into.
        if (details == null || details.headers == null) {
            ErrorResponse newDetails = new ErrorResponse();
            newDetails.headers = new LinkedHashMap<>();
            extractException.setExtractInfo(newDetails);
        }
        Map fields = extractException.getExtractInfo().headers;
        fields.put(StringDecoder.decode(-403749878566004L, b), url);
        fields.put(StringDecoder.decode(-403767058435188L, b), str);
        throw sneakyThrow(extractException);
    }

    // rethrows checked exceptions through methods that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
