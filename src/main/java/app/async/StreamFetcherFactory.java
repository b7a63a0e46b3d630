/*
 * Builds a nested fetcher for one stream URL from two sources: the StreamCacheTask lookup, and a
 * MediaRequest paired with a SearchRequest for the same URL.
 */
package app.async;

import app.media.MediaRequest;
import com.rennolix.mp4mp3.app.x.CacheStore;
import org.schabi.newpipe.extractor.InfoItem;
import search.SearchRequest;

public abstract class StreamFetcherFactory {
    public static final CacheStore instance = CacheStore.instance;

    /**
     * Only the cache source receives preferCache; both sources use InfoType.STREAM.
     */
    public static hm.x_2 createFetcher(String url, boolean preferCache) {
        InfoItem.InfoType type = InfoItem.InfoType.STREAM;
        return new rm.f_2(new qm.c_2(new qm.e_2(new hm.j_2[]{
                new qm.c_2(new StreamCacheTask(url, type, preferCache), 1),
                new qm.c_2(new um.a_2(new rm.f_2(new MediaRequest(url, 3), 1), new SearchRequest(8, url, type), 0), 2)
        }, 1), 0), 0);
    }
}
