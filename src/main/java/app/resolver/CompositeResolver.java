/*
 * Combines an array of MediaSource2 resolvers into one source that answers by asking them in array
 * order. The yes/no queries and fetchJson skip null or throwing resolvers and return the first
 * positive or non-null answer, except isEmbedUrl, which returns the first answer it gets.
 * parseMedia tries each resolver in turn, copies every non-null result into one shared response,
 * and returns early once that response is playable. Failures are recorded through TraceRecorder,
 * and only the first failure is kept and rethrown at the end.
 */
package app.resolver;

import android.text.TextUtils;

import java.util.ArrayList;

import app.browser.ExtractionException;
import app.browser.TraceRecorder;
import app.core.AppHelper;
import app.media3.MediaSource2;
import app.media3.ResultCallback;
import app.zennobex.MultiTaskHandler;
import app.media4.AdResponse;
import app.media4.VideoInfo;

import strings.StringDecoder;

import org.json.JSONObject;

/**
 * Composite resolver implementation that chains multiple resolvers.
 * Provides fallback behavior when primary resolvers fail.
 */
public final class CompositeResolver implements MediaSource2, ResolverNode {
    
    /**
     * Volatile, so a new array assigned by another thread is seen by the next call; individual
     * slots may be null and are skipped.
     */
    public volatile MediaSource2[] resolvers;
    public volatile ResolverNode[] interceptors;
    
    @Override
    public final boolean isEmbedUrl(String url) {
        // The first non-null resolver decides
        for (MediaSource2 r : resolvers) {
            if (r != null) {
                try {
                    // A resolver that throws is passed over, so the next non-null one answers. A
                    // false answer returns at once, without asking the later resolvers.
                    return r.isEmbedUrl(url);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        // Also reached when the array is empty, or when every slot is null or throws.
        return false;
    }
    
    @Override
    public final boolean isSupportedHost(String url) {
        // The first resolver answering true wins. Resolvers that answer false or throw are passed
        // over.
        for (MediaSource2 r : resolvers) {
            if (r != null) {
                try {
                    boolean result = r.isSupportedHost(url);
                    if (result) return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }
    
    @Override
    public final JSONObject fetchJson(String url) {
        // Returns the first non-null JSON; null means no resolver produced one.
        for (MediaSource2 r : resolvers) {
            if (r != null) {
                try {
                    JSONObject result = r.fetchJson(url);
                    if (result != null) return result;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return null;
    }
    
    /**
     * Main extraction logic with fallback chain.
     * Runs the resolver list twice when the first slot is empty; the first failure is rethrown at the end.
     */
    @Override
    public final AdResponse parseMedia(AppHelper helper, ResultCallback deliver) {
        // Every throwable, including the collected ExtractionException, leaves through
        // sneakyThrow, so the method declares no checked exceptions.
        try {
            AdResponse response = new AdResponse();
            StringDecoder.preload(-2246505596914804L);
            // An empty first slot makes the list be walked twice. For example, [null, A, B] tries
            // A, B, A, B, while [X, A, B] tries X, A, B once.
            int maxAttempts = (resolvers[0] == null) ? 2 : 1;
            ExtractionException lastError = null;
            
            for (int attempt = 0; attempt < maxAttempts; attempt++) {
                // Try each resolver in order
                for (int idx = 0; idx < resolvers.length; idx++) {
                    MediaSource2 resolver = resolvers[idx];
                    
                    String[] table = StringDecoder.table;
                    // Slots 0 and 1 each get their own label, and every slot from index 2 on
                    // shares a third label; the label names the resolver in traces and errors.
                    String name = StringDecoder.decode(idx == 0 ? -2247042467826804L
                            : idx == 1 ? -2247072532597876L : -2247102597368948L, table);
                    
                    if (resolver != null) {
                        try {
                            TraceRecorder.trace(StringDecoder.decode(-2247132662140020L, table), name);
                            
                            AdResponse result;
                            // Without a caller callback the resolver gets null. Otherwise the
                            // callback is wrapped in a MultiTaskHandler with mode 5.
                            if (deliver == null) {
                                result = resolver.parseMedia(helper, null);
                            } else {
                                result = resolver.parseMedia(helper, new MultiTaskHandler(deliver, 5));
                            }
                            
                            // Map results to response
                            if (result != null) {
                                // Fields are overwritten by each non-null result. If a later
                                // resolver returns null, the fields from the earlier result stay
                                // in the response.
                                response.status = result.status;
                                response.duration = result.duration;
                                response.id = result.id;
                                response.label = result.label;
                                response.details = result.details;
                                response.extras = result.extras;
                            }
                            
                            if (result != null) {
                                VideoInfo extras = result.extras;
                                if (extras != null && !TextUtils.isEmpty(extras.source)) {
                                    // Appends the extras' source to the label, so an exception
                                    // later in this same attempt names where the result came from.
                                    name = name + StringDecoder.decode(-2247214266518644L, table) + response.extras.source;
                                }
                            }
                            
                            // Check if we got a playable result
                            if (!TextUtils.isEmpty((String) helper.ref)) {
                                // The early return applies only when helper.ref is non-empty. An
                                // empty ref never returns early, so every resolver runs and the
                                // last copied response is used.
                                VideoInfo extras = response.extras;
                                if (extras != null) {
                                    if (TextUtils.isEmpty(extras.thumbnailUrl)) {
                                        // A missing thumbnail is filled with the request's ref
                                        // before the playability check.
                                        extras.thumbnailUrl = (String) helper.ref;
                                    }
                                    if (extras.isPlayable()) {
                                        return response;
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            // On the first failure, the throwable is wrapped with its label and
                            // the current trace size is marked in lastIndex.
                            if (lastError == null) {
                                lastError = new ExtractionException(t, name);
                                TraceRecorder recorder = TraceRecorder.getInstance();
                                recorder.lastIndex = recorder.entries.size();
                            } else {
                                // Drop trace entries recorded after the first failure
                                TraceRecorder recorder = TraceRecorder.getInstance();
                                // On a later failure, entries are trimmed from the end back down
                                // to the marked index, and count is lowered once per removal. For
                                // example, lastIndex 4 and size 7 removes indices 6, 5 and 4.
                                // Setting lastIndex to -1 stops any further trimming.
                                ArrayList entries = recorder.entries;
                                if (recorder.lastIndex >= 0) {
                                    int size = entries.size();
                                    while (true) {
                                        size--;
                                        if (size < recorder.lastIndex) {
                                            break;
                                        }
                                        entries.remove(size);
                                        recorder.count--;
                                    }
                                    recorder.lastIndex = -1;
                                }
                            }
                            t.printStackTrace();
                        }
                    }
                }
            }
            
            // A recorded failure wins over a response that was filled but not playable. With no
            // failure, the last copied response is returned, which is empty if every result was
            // null.
            if (lastError != null) {
                throw lastError;
            }
            
            return response;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public final boolean isPlaylist(String url) {
        for (MediaSource2 r : resolvers) {
            if (r != null) {
                try {
                    boolean result = r.isPlaylist(url);
                    if (result) return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }
    
    @Override
    public final boolean isDirectLink(String url) {
        for (MediaSource2 r : resolvers) {
            if (r != null) {
                try {
                    boolean result = r.isDirectLink(url);
                    if (result) return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return false;
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
