package ai;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

import app.jsbridge.ExtractException;
import app.media3.HostMatcher;
import app.media3.UrlUtils;
import app.model.SiteListInfo;
import app.model.SiteRule;
import app.model.VideoInfo;

/**
 * The extraction engine: the HTTP client that its host modules fetch with, the modules that
 * UrlInterceptor registers, and the search key of the request running on each thread. init makes
 * the one instance; extract hands a URL to the first module whose host and path match it.
 */
public final class AppConfig {
    public static AppConfig instance;

    /** Each module casts it to the client interface it calls. */
    public final Object client;
    /** The settings initializer the engine was made with. */
    public final Object preferences;
    public List modules = new ArrayList();
    public final ThreadLocal searchKeyLocal = new ThreadLocal();

    public AppConfig(Object client, Object preferences) {
        this.client = client;
        this.preferences = preferences;
    }

    public static void init(Object client, Object preferences) {
        instance = new AppConfig(client, preferences);
    }

    /** One rule per module host, extra hosts included, with the module's path patterns. */
    public final SiteListInfo getSiteListInfo() throws IOException, InvocationTargetException {
        ArrayList<SiteRule> rules = new ArrayList<>();
        for (HostMatcher module : (List<HostMatcher>) modules) {
            List<String> patterns = Arrays.asList(module.pathPatterns);
            rules.add(new SiteRule(module.host, patterns));
            if (module.extraHosts != null) {
                for (String host : module.extraHosts) {
                    rules.add(new SiteRule(host, patterns));
                }
            }
        }
        return new SiteListInfo(String.valueOf(rules.hashCode()), rules);
    }

    public final VideoInfo extract(String url, Map extras) throws ExtractException, URISyntaxException {
        URI uri = new URI(UrlUtils.normalizeUrl(url));
        for (HostMatcher module : (List<HostMatcher>) modules) {
            if (module.matches(uri)) {
                try {
                    return module.fetch(uri, extras);
                } catch (ExtractException e) {
                    throw e;
                } catch (IOException | JSONException e) {
                    throw new ExtractException(url, e);
                }
            }
        }
        throw new ExtractException(url);
    }
}
