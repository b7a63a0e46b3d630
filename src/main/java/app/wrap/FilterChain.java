package app.wrap;

import java.util.ArrayList;

import app.core.AppHelper;
import app.jsbridge.ExtractException;
import app.media3.BaseExtractor2;
import app.media4.VideoInfo;

/**
 * Kind 11: the extractors that StreamResolver tries for a request, in the order they were added;
 * the first one that accepts the page and extracts it gives the result.
 */
public final class FilterChain {
    public final int kind;
    public final Object filters = new ArrayList<BaseExtractor2>();

    public FilterChain(int kind) {
        this.kind = kind;
    }

    /** The first filter's result; when every accepting filter fails, the last failure is thrown. */
    public final VideoInfo apply(AppHelper data) throws ExtractException {
        ExtractException failure = null;
        for (BaseExtractor2 filter : (ArrayList<BaseExtractor2>) filters) {
            if (!filter.accepts((String) data.ref)) {
                continue;
            }
            try {
                return filter.fetch(data);
            } catch (ExtractException e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new ExtractException("no extractor accepts " + data.ref);
    }
}
