/*
 * Looks up the cached entry for one URL and info type under the matching CacheStore lock, and
 * returns the result wrapped.
 */
package app.async;

import com.rennolix.mp4mp3.app.x.CacheStore;
import java.util.concurrent.Callable;
import media.AudioTrack2;
import org.schabi.newpipe.extractor.InfoItem;

public final class StreamCacheTask implements Callable {
    public final String url;
    public final InfoItem.InfoType type;
    public final boolean preferCache;

    public StreamCacheTask(String url, InfoItem.InfoType type, boolean preferCache) {
        this.url = url;
        this.type = type;
        this.preferCache = preferCache;
    }

    @Override
    public Object call() {
        AudioTrack2 cached;
        // When CacheStore.enabled is set, the lookup runs under diskLock and honors preferCache;
        // otherwise it runs under memoryLock and ignores preferCache.
        if (CacheStore.enabled) {
            synchronized (CacheStore.diskLock) {
                cached = CacheStore.loadEntryPreferring(CacheStore.buildEntry(0, url, type), preferCache);
            }
        } else {
            synchronized (CacheStore.memoryLock) {
                cached = CacheStore.loadEntry(CacheStore.buildEntry(0, url, type));
            }
        }
        // A miss returns the shared rm.b_2.c value, never null.
        return cached != null ? new rm.d_2(cached) : rm.b_2.c;
    }
}
