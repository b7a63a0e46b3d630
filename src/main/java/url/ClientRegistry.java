/*
 * Builds a search URL from a keyword and a filter list, and stores the list in the shared settings
 * object. Only the first entry of the list is read. A tagged request gets its own URL, made of a
 * decoded prefix and the encoded keyword. In other cases the entry's filter is built into a tag,
 * which is written back to the request and appended to the default URL after a decoded separator.
 * Every fixed string comes from StringDecoder by numeric id.
 */
package url;

import app.feature.ClientSettings;

import app.feature.FilterableRequest;

import app.feature.TaggedRequest;

import com.lzy.okgo.db.TypeFilter;

import core.BaseHolder;

import diskcache.RowPresenter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import strings.StringDecoder;

public final class ClientRegistry extends BaseHolder {
    public final ClientSettings params;
    public static ClientRegistry instance;

    public ClientRegistry(ClientSettings params) {
        this.params = params;
    }

    public final String buildUrl(String keyword, ArrayList filters) {
        java.lang.String URL;
        params.filters = filters;
        String[] keys = StringDecoder.keys;
        java.lang.String tag = null;
        // filters must not be null; an empty list skips all filter handling and ends the default
        // URL with the no-tag suffix.
        if (!filters.isEmpty()) {
            // A null first entry is allowed and leaves the tag null.
            FilterableRequest request = (FilterableRequest) params.filters.get(0);
            boolean hasFilter = false;
            RowPresenter searchBuilder = new RowPresenter();
            TypeFilter filter = request != null ? request.filter : null;
            if (request != null) {
                searchBuilder.worker = filter;
                hasFilter = true;
            }
            if (hasFilter) {
                try {
                    // An IOException while building the tag is rethrown unchecked.
                    tag = searchBuilder.build().value;
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
            // A tagged request returns early, so the tag built from its filter is not used.
            if (request instanceof TaggedRequest) {
                try {
                    String key = StringDecoder.decode(-3031960626072692L, keys);
                    String encoding = StringDecoder.decode(-3032115244895348L, keys);
                    // The keyword is URL-encoded with a decoded charset name; an unsupported name
                    // is rethrown as a RuntimeException.
                    String q = URLEncoder.encode(keyword, encoding);
                    URL = key + q;
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
                return URL;
            } else if (request != null) {
                request.tag = tag;
            }
        }

        try {
            // A non-empty tag is appended after one decoded string; a null or empty tag is
            // replaced by a different decoded suffix.
            return StringDecoder.decode(-3032141014699124L, keys) +
                    URLEncoder.encode(keyword, StringDecoder.decode(-3032338583194740L, keys)) +
                    (tag != null && !tag.isEmpty() ? StringDecoder.decode(-3032364352998516L, keys) + tag :
                            StringDecoder.decode(-3032385827834996L, keys));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }
}
