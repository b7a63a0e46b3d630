package com.rennolix.mp4mp3.app.x;

import org.schabi.newpipe.extractor.InfoItem;

import app.reactive.SingleObserver;
import app.ui3.CacheManager;
import disposables.Disposable;
import ps.AudioTrack2;
import stream.StreamLoader;

/**
 * Loads a page's stream info (through StreamLoader) and keeps it in CacheManager's cache under
 * CacheManager.cacheKey, so a second fetch of the same page is answered from memory; the
 * settings' reset clears that cache.
 */
public final class StreamInfoLoader {

    /** What fetch loads: the service's id, the page's URL and the kind of info. */
    public static final class Request {
        public final int serviceId;
        public final String url;
        public final InfoItem.InfoType type;

        public Request(int serviceId, String url, InfoItem.InfoType type) {
            this.serviceId = serviceId;
            this.url = url;
            this.type = type;
        }
    }

    public static Request createRequest(int serviceId, String url, InfoItem.InfoType type) {
        return new Request(serviceId, url, type);
    }

    /** The page's stream info, from the cache unless forceLoad is set; a failed load throws. */
    public static AudioTrack2 fetch(Request request, boolean forceLoad) throws Exception {
        String key = CacheManager.cacheKey(request.serviceId, request.url, request.type);
        if (!forceLoad) {
            AudioTrack2 cached = (AudioTrack2) CacheManager.cache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        Object[] result = new Object[2];
        StreamLoader.load(request.url, forceLoad).subscribeSafely(new SingleObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(Object value) {
                result[0] = value;
            }

            @Override
            public void onError(Throwable e) {
                result[1] = e;
            }
        });
        if (result[1] != null) {
            throw new Exception((Throwable) result[1]);
        }
        CacheManager.cache.put(key, result[0]);
        return (AudioTrack2) result[0];
    }

    public static void clearCache() {
        CacheManager.clearCache();
    }
}
