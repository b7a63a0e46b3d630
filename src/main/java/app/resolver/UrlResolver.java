package app.resolver;

import android.net.Uri;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web pages' URL index, held in AppState.config: the web client hands it each page that the
 * web view goes to (cache.process), and the page's service call asks it for the page that it holds
 * under a path (index.lookup). Both names are the one index.
 */
public final class UrlResolver {
    public final PageIndex cache = new PageIndex();
    public final PageIndex index = cache;

    /** The pages gone to, each kept under its path as its address and host; the latest wins. */
    public static final class PageIndex {
        private final HashMap<String, JSONObject> pages = new HashMap<>();

        public synchronized void process(String url) throws JSONException {
            Uri uri = Uri.parse(url);
            JSONObject page = new JSONObject();
            page.put("url", url);
            page.put("host", uri.getHost());
            pages.put(uri.getPath(), page);
        }

        /** The page kept under the path, or null. */
        public synchronized JSONObject lookup(String path) {
            return pages.get(path);
        }
    }
}
