/*
 * Routes media requests to a source chosen by URL, in one of two modes. Mode 0 reads sources as a
 * list and picks the first entry whose isSupportedHost accepts the URL. Mode 1 holds a
 * SourceRegistry and asks its find method. Each query delegates to the chosen source and answers
 * false or null when none matches; in mode 1 the boolean queries also print exceptions and answer
 * false. parseMedia fills missing result fields through applyDefaults in mode 0, and in mode 1 it
 * round-trips request and response through JSON.
 */
package app.resolver;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import app.browser.TraceRecorder;
import app.core.AppHelper;
import app.network.AsyncInitializer;
import app.loader.LoadException;
import app.media3.FormatTask;
import app.media3.HttpClient2;
import app.media3.MediaSource2;
import app.media3.ResultCallback;
import app.zennobex.Callback2;
import app.registry.SourceRegistry;
import app.sync.DelegatingHandler;
import registry.ServiceRegistry;
import app.media4.AdResponse;
import app.media4.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

/**
 * Generic source router for URL-based dispatch.
 * Routes requests to appropriate source handlers based on URL patterns.
 */
public final class SourceRouter implements MediaSource2 {
    
    public final int mode;
    /**
     * Read as an ArrayList of MediaSource2 in mode 0, and as the registry passed to the
     * constructor in mode 1.
     */
    public Object sources;
    
    public SourceRouter() {
        mode = 0;
    }
    
    /**
     * Fills only fields that are empty, and leaves a null result or null extras untouched. The
     * thumbnail comes from the request's ref, title and author come from request parameters, and
     * the duration is handled below. ChainedCallback calls this for results delivered
     * asynchronously.
     */
    public static void applyDefaults(AppHelper request, AdResponse result) {
        String[] table = StringDecoder.table;
        if (result != null) {
            VideoInfo videoInfo = result.extras;
            if (videoInfo != null) {
                if (TextUtils.isEmpty(videoInfo.thumbnailUrl)) {
                    result.extras.thumbnailUrl = (String) request.ref;
                }
                
                // The check uses getDisplayTitle, but only the title field is written.
                if (TextUtils.isEmpty(result.extras.getDisplayTitle())) {
                    result.extras.title = request.getParam(StringDecoder.decode(-2248601540955252L, table));
                }
                
                if (TextUtils.isEmpty(result.extras.author)) {
                    result.extras.author = request.getParam(StringDecoder.decode(-2248627310759028L, table));
                }
                
                // A zero duration is replaced only when request.extra has the checked key. The
                // parameter is parsed with Long.parseLong, so a non-numeric value throws
                // NumberFormatException.
                if (result.extras.duration == 0L) {
                    String key = StringDecoder.decode(-2248687440301172L, table);
                    if (((HashMap) request.extra).get(key) != null) {
                        result.extras.duration = Long.parseLong(
                                request.getParam(StringDecoder.decode(-2248726095006836L, table)));
                    }
                }
            }
        }
    }
    
    @Override
    public final boolean isEmbedUrl(String url) {
        switch (mode) {
            case 0:
                {
                    MediaSource2 src = findSource(url);
                    // In mode 0, exceptions from the source propagate to the caller.
                    return src != null && src.isEmbedUrl(url);
                }
            default:
                {
                    boolean supported = false;
                    try {
                        MediaSource2 src = ((SourceRegistry) sources).find(url);
                        if (src != null && src.isEmbedUrl(url)) {
                            supported = true;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    return supported;
                }
        }
    }
    
    @Override
    public final boolean isSupportedHost(String url) {
        switch (mode) {
            case 0:
                return findSource(url) != null;
            default:
                {
                    boolean found = false;
                    try {
                        if (((SourceRegistry) sources).find(url) != null) {
                            found = true;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    return found;
                }
        }
    }
    
    @Override
    public final JSONObject fetchJson(String url) throws JSONException {
        switch (mode) {
            case 0:
                {
                    MediaSource2 src = findSource(url);
                    return src == null ? null : src.fetchJson(url);
                }
            default:
                {
                    // JSONException from the source propagates. The result is converted to a
                    // string and reparsed, so the caller gets a new JSONObject rather than the one
                    // the source returned.
                    MediaSource2 src = ((SourceRegistry) sources).find(url);
                    String result = null;
                    JSONObject json;
                    if (src != null) {
                        json = src.fetchJson(url);
                    } else {
                        json = null;
                    }
                    if (json != null) {
                        result = json.toString();
                    }
                    return result == null ? null : new JSONObject(result);
                }
        }
    }
    
    @Override
    public final AdResponse parseMedia(AppHelper request, ResultCallback deliver) {
        try {
            switch (mode) {
                case 0:
                    {
                        String[] table = StringDecoder.table;
                        String url = (String) request.ref;
                        for (MediaSource2 source : (ArrayList<MediaSource2>) sources) {}
                        // When nothing matches, a trace is recorded and a dump is built naming
                        // every candidate's class. If the list holds a CompositeResolver, the dump
                        // also shows whether its slots 0 and 1 are null. The method then throws
                        // LoadException with code 1, the source count and the URL.
                        MediaSource2 source = findSource(url);
                        if (source == null) {
                            TraceRecorder.trace(StringDecoder.decode(-2248837764156532L, table), url);
                            StringBuilder builder = new StringBuilder();
                            builder.append(StringDecoder.decode(-2249005267881076L, table));
                            CompositeResolver composite = null;
                            for (MediaSource2 candidate : (ArrayList<MediaSource2>) sources) {
                                builder.append(candidate.getClass().getSimpleName());
                                builder.append(StringDecoder.decode(-2249061102455924L, table));
                                // If several candidates are composites, the last one in the list
                                // is the one described.
                                if (candidate instanceof CompositeResolver) {
                                    composite = (CompositeResolver) candidate;
                                }
                            }
                            builder.append(StringDecoder.decode(-2249073987357812L, table));
                            if (composite != null) {
                                builder.append(StringDecoder.decode(-2249082577292404L, table));
                                builder.append(new StringBuilder().append(StringDecoder.decode(-2247222856453236L, table))
                                        .append(composite.resolvers[0] == null).append(StringDecoder.decode(-2247300165864564L, table))
                                        .append(composite.resolvers[1] == null).toString());
                                builder.append(StringDecoder.decode(-2249151296769140L, table));
                            }
                            TraceRecorder.dump(builder.toString());
                            throw new LoadException(1,
                                    new StringBuilder().append(StringDecoder.decode(-2249159886703732L, table))
                                    .append(((ArrayList) sources).size()).append(StringDecoder.decode(-2249293030689908L, table)).append(url).toString());
                        }
                        AdResponse result;
                        // A synchronous result gets defaults here. Asynchronous results reach
                        // deliver through ChainedCallback, which applies the same defaults first.
                        if (deliver == null) {
                            result = source.parseMedia(request, null);
                            applyDefaults(request, result);
                        } else {
                            result = source.parseMedia(request, new ChainedCallback(request, deliver));
                            applyDefaults(request, result);
                        }
                        return result;
                    }
                default:
                    {
                        SourceRegistry router = (SourceRegistry) sources;
                        
                        // The request is serialized and rebuilt as r, so the ref and extras
                        // changes below are made on r rather than on the caller's request.
                        String requestJson = request.toJson().toString();
                        Callback2 callbackWrapper;
                        if (deliver == null) {
                            callbackWrapper = null;
                        } else {
                            callbackWrapper = new Callback2(deliver, 5);
                        }
                        
                        // Reconstruct the request object
                        AppHelper r = AppHelper.fromJson(new JSONObject(requestJson));
                        
                        String[] table = StringDecoder.table;
                        // The decoded constant is the receiver of equals, so a missing query
                        // parameter (null) gives false instead of throwing.
                        boolean forceCached = StringDecoder.decode(-353782229044340L, table)
                                .equals(Uri.parse((String) r.ref).getQueryParameter(StringDecoder.decode(-542322703404148L, table)));
                        
                        // The lookup and the source both see the ref with that query parameter
                        // removed.
                        r.ref = HttpClient2.stripQuery((String) r.ref, StringDecoder.decode(-353812293815412L, table));
                        
                        // The forced flag is passed on to the source as a request extra.
                        if (forceCached) {
                            String key = StringDecoder.decode(-353915373030516L, table);
                            r.putExtra(Boolean.TRUE, key);
                        }
                        
                        // Wait up to ten seconds for the format task to load
                        if (!forceCached && HttpClient2.shouldWait((String) r.ref)) {
                            // Waits only when nothing is forced and shouldWait accepts the ref.
                            // The init task is posted to the main handler, and this thread blocks
                            // on readyLatch for up to 10000 ms. On timeout or interruption it
                            // carries on regardless.
                            FormatTask task = (FormatTask) ((ServiceRegistry) HttpClient2.component.registry).get(FormatTask.class);
                            long timeout = TimeUnit.SECONDS.toMillis(10L);
                            AsyncInitializer loader = (AsyncInitializer) task;
                            loader.mainHandler.post(loader.initTask);
                            try {
                                loader.readyLatch.await(timeout, TimeUnit.MILLISECONDS);
                            } catch (InterruptedException ignored) {}
                        }
                        
                        MediaSource2 source = router.find((String) r.ref);
                        
                        DelegatingHandler callback;
                        if (callbackWrapper != null) {
                            try {
                                // The caller's callback becomes the target of a DelegatingHandler
                                // with mode 8. If building it throws, the source runs with no
                                // callback at all.
                                callback = new DelegatingHandler(8, false);
                                callback.target = callbackWrapper;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                callback = null;
                            }
                        } else {
                            callback = null;
                        }
                        // The outer handler with mode 2 wraps the inner one, and it is passed only
                        // when the inner handler exists.
                        DelegatingHandler chainCallback = new DelegatingHandler(callback, 2);
                        
                        AdResponse response = source.parseMedia(r, (callback == null) ? null : chainCallback);
                        
                        if (response != null) {
                            VideoInfo extras = response.extras;
                        }
                        
                        String responseStr;
                        if (response == null) {
                            responseStr = null;
                        } else {
                            // The response is converted to JSON and rebuilt, so the caller gets a
                            // new AdResponse; a null response stays null.
                            responseStr = response.toJson().toString();
                        }
                        
                        return (responseStr != null) ? AdResponse.fromJson(new JSONObject(responseStr)) : null;
                    }
            }
        } catch (Throwable t) {
            // Checked exceptions such as JSONException and LoadException propagate unchanged
            // through sneakyThrow.
            throw sneakyThrow(t);
        }
    }
    
    @Override
    public final boolean isPlaylist(String url) {
        switch (mode) {
            case 0:
                {
                    MediaSource2 src = findSource(url);
                    return src != null && src.isPlaylist(url);
                }
            default:
                {
                    boolean supported;
                    try {
                        // Any exception, including one from the registry lookup, is printed and
                        // yields false.
                        MediaSource2 src = ((SourceRegistry) sources).find(url);
                        supported = src != null && src.isPlaylist(url);
                    } catch (Throwable t) {
                        t.printStackTrace();
                        supported = false;
                    }
                    return supported;
                }
        }
    }
    
    @Override
    public final boolean isDirectLink(String url) {
        switch (mode) {
            case 0:
                {
                    MediaSource2 src = findSource(url);
                    return src != null && src.isDirectLink(url);
                }
            default:
                {
                    boolean supported = false;
                    try {
                        MediaSource2 src = ((SourceRegistry) sources).find(url);
                        if (src != null && src.isDirectLink(url)) {
                            supported = true;
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                    return supported;
                }
        }
    }
    
    /**
     * Synchronized so scans do not overlap; returns the first source whose isSupportedHost accepts the
     * url, so list order sets priority.
     */
    public synchronized MediaSource2 findSource(String u) {
        ((ArrayList) sources).size();
        // Returns null when the list is empty or no source accepts the URL.
        for (MediaSource2 source : (ArrayList<MediaSource2>) sources) {
            if (source.isSupportedHost(u)) {
                return source;
            }
        }
        return null;
    }
    
    /**
     * Mode 1 routes through the registry, and each query asks it afresh.
     */
    public SourceRouter(SourceRegistry registry) {
        mode = 1;
        sources = registry;
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
