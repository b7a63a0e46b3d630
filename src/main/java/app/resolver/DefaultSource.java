package app.resolver;

import org.json.JSONObject;

import app.core.AppHelper;
import app.media3.MediaSource2;
import app.media3.ResultCallback;
import app.media4.AdResponse;

/**
 * Shared default instance of the cache store.
 * It is also the media source that the app's stream fetch (StreamFetchTask) resolves a page
 * through: a page's result is the one kept for it, such as the video that a web page's bridge
 * found (ActivityMessageHandler keeps it under its address); without one the result holds no video.
 */
public final class DefaultSource extends CacheStore implements MediaSource2 {
    
    /**
     * Shared instance built with variant 0; other variants need their own instance.
     */
    public static final DefaultSource INSTANCE = new DefaultSource(0);
    
    public DefaultSource(int variant) {
        super(variant);
    }

    @Override
    public AdResponse parseMedia(AppHelper request, ResultCallback callback) {
        AdResponse kept = get((String) request.ref);
        return kept != null ? kept : new AdResponse();
    }

    @Override
    public JSONObject fetchJson(String url) {
        AdResponse kept = get(url);
        return kept != null ? kept.toJson() : new JSONObject();
    }

    @Override
    public boolean isSupportedHost(String url) {
        return get(url) != null;
    }

    @Override
    public boolean isEmbedUrl(String url) {
        return false;
    }

    @Override
    public boolean isPlaylist(String url) {
        return false;
    }

    @Override
    public boolean isDirectLink(String url) {
        return false;
    }
}
