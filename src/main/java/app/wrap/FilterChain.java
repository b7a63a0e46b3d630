package app.wrap;

import java.util.ArrayList;

import app.core.AppHelper;
import app.jsbridge.ExtractException;
import app.media3.BaseExtractor2;
import app.media3.CallbackTask;
import app.media3.ResultCallback;
import app.media3.StreamFetchTask;
import app.media4.AdResponse;
import app.media4.VideoInfo;

/**
 * Kind 10: the callback through which a StreamFetchTask's resolver hands on its results.
 * Kind 11: the extractors that StreamResolver tries for a request, in the order they were added;
 * the first one that accepts the page and extracts it gives the result.
 */
public final class FilterChain implements ResultCallback {
    public final int kind;
    public final Object filters = new ArrayList<BaseExtractor2>();
    /** Kind 10: the StreamFetchTask that the results are handed to. */
    public final Object owner;

    public FilterChain(int kind) {
        this(null, kind);
    }

    public FilterChain(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** Kind 10: hands the response's video to the task on the main thread. */
    @Override
    public final void deliver(AdResponse response) {
        if (kind == 10) {
            StreamFetchTask task = (StreamFetchTask) owner;
            task.mainHandler.post(new CallbackTask(task, response.extras, 0));
        }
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
