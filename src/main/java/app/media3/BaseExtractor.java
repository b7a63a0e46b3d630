package app.media3;

import java.net.URI;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.media4.AdResponse;
import app.service.ServiceType;

/**
 * A media source for the sites whose hosts end in one of hostSuffixes: a URL of such a host is
 * a media page when its request path matches one of pathPatterns in full. Subclasses turn a
 * request into a result in parseMedia; either array may be null, matching nothing.
 */
public abstract class BaseExtractor implements MediaSource2 {
    public final ServiceType type;
    public final String[] hostSuffixes;
    public final String[] pathPatterns;

    public BaseExtractor(ServiceType type, String[] hostSuffixes, String[] pathPatterns) {
        this.type = type;
        this.hostSuffixes = hostSuffixes;
        this.pathPatterns = pathPatterns;
    }

    public static boolean hostMatches(String host, String suffix) {
        return HostMatcher.hostMatches(host, suffix);
    }

    @Override
    public abstract AdResponse parseMedia(AppHelper context, ResultCallback callback);

    /**
     * A URL that does not parse, or has no host, is not supported.
     */
    @Override
    public boolean isSupportedHost(String url) {
        if (hostSuffixes == null) return false;
        try {
            String host = new URI(UrlUtils.normalizeUrl(url)).getHost();
            if (host == null) return false;
            for (String suffix : hostSuffixes) {
                if (hostMatches(host, suffix)) return true;
            }
        } catch (URISyntaxException ignore) {
        }
        return false;
    }

    @Override
    public boolean isEmbedUrl(String url) {
        if (pathPatterns == null || !isSupportedHost(url)) return false;
        try {
            String path = UrlUtils.getRequestUri(new URI(UrlUtils.normalizeUrl(url)));
            for (String pattern : pathPatterns) {
                if (path.matches(pattern)) return true;
            }
        } catch (URISyntaxException ignore) {
        }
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

    /**
     * Describes how this source takes the URL: its type and whether it parses it.
     */
    @Override
    public JSONObject fetchJson(String url) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type == null ? null : type.name());
        json.put("supported", isEmbedUrl(url));
        return json;
    }
}
