/*
 * Turns a request's reference URL into a playable VideoInfo, with subclasses supplying parse, the
 * request URL and a user agent. Both entry points store the request and its ref string in instance
 * fields. They then ask parse for a VideoInfo and fill in a missing source with getUserAgent. They
 * copy the ref into thumbnailUrl and return the result only if isPlayable accepts it. The fields
 * are cleared when a result is returned or when a failure other than IOException leaves the
 * method, so one instance should serve one call at a time.
 */
package app.media3;

import android.text.TextUtils;

import java.io.IOException;

import app.core.AppHelper;
import app.jsbridge.ExtractException;
import app.media4.VideoInfo;
import util.Messages;

public abstract class BaseExtractor2 {
    public AppHelper fetchRequest;
    public String sourceUrl;

    public String getSourceUrl() { return sourceUrl; }

    public boolean accepts(String url) { return true; }

    /**
     * Unlike fetch, this hands the already downloaded body straight to parse instead of a URL
     * built by buildRequestUrl.
     */
    public final VideoInfo fetchFromBody(AppHelper fetchRequest, String body) throws ExtractException {
        this.fetchRequest = fetchRequest;
        sourceUrl = (String) fetchRequest.ref;
        String url = getSourceUrl();
        try {
            VideoInfo videoInfo = parse(body);
            if (TextUtils.isEmpty(videoInfo.source)) {
                videoInfo.source = getUserAgent();
            }
            // Whatever parse put in thumbnailUrl is replaced by the ref string read on entry.
            videoInfo.thumbnailUrl = sourceUrl;
            if (videoInfo.isPlayable()) {
                sourceUrl = null;
                this.fetchRequest = null;
                return videoInfo;
            }
            // A result that is not playable is rejected; this exception passes through the
            // Throwable handler below, which clears both fields before rethrowing.
            throw new ExtractException("videoInfo is not valid");
        } catch (IOException e) {
            throw new ExtractException(Messages.build("request ", url, " fail, ").append(e.getMessage()).toString());
        } catch (Throwable th) {
            sourceUrl = null;
            this.fetchRequest = null;
            throw th;
        }
    }

    /**
     * Builds a request URL from the ref with the subclass's buildRequestUrl and hands that URL to
     * parse.
     */
    public final VideoInfo fetch(AppHelper fetchRequest) throws ExtractException {
        this.fetchRequest = fetchRequest;
        sourceUrl = (String) fetchRequest.ref;
        String url = getSourceUrl();
        try {
            String requestUrl = buildRequestUrl(url);
            VideoInfo videoInfo = parse(requestUrl);
            if (TextUtils.isEmpty(videoInfo.source)) {
                videoInfo.source = getUserAgent();
            }
            videoInfo.thumbnailUrl = sourceUrl;
            if (videoInfo.isPlayable()) {
                sourceUrl = null;
                this.fetchRequest = null;
                return videoInfo;
            }
            throw new ExtractException("videoInfo is not valid");
        } catch (IOException e) {
            throw new ExtractException(Messages.build("request ", url, " fail, ").append(e.getMessage()).toString());
        } catch (Throwable th) {
            sourceUrl = null;
            this.fetchRequest = null;
            throw th;
        }
    }

    public abstract String buildRequestUrl(String sourceUrl);
    public abstract String getUserAgent();
    public abstract VideoInfo parse(String requestUrl) throws ExtractException;
}
