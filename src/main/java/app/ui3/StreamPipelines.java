/*
 * Builds the request pipeline for one service and URL. A cache load and a synchronous load are
 * made; the synchronous load is chained with the given options, and both are wrapped and placed in
 * a sequence with the cache source first. The sequence is wrapped once more and returned inside an
 * HttpException. checkId validates the service id before each loader is created.
 */
package app.ui3;

import org.schabi.newpipe.extractor.InfoItem;

import app.extractor.BaseRequestObservable;
import chain.ChainedSource;
import combine.SourceSequence;
import combine.WrappedSource;
import flow.Source;
import loaders.CacheLoad;
import loaders.SyncLoad;
import network.HttpException;
import strings.StringDecoder;

public abstract class StreamPipelines {

    public static final CacheManager DEFAULT = CacheManager.INSTANCE;

    public static BaseRequestObservable create(int serviceId,
                                               String url,
                                               InfoItem.a_2 infoKey,
                                               HttpException options) {
        // A service id of -1 throws IllegalArgumentException before any loader is built.
        checkId(serviceId);
        SyncLoad syncSource = new SyncLoad(serviceId, url, infoKey, 1);
        ChainedSource chained = new ChainedSource(options, syncSource, 1);
        checkId(serviceId);
        CacheLoad cacheSource = new CacheLoad(serviceId, url, infoKey, 1);
        // The cache source comes first in the array and the chained synchronous source second. The
        // int given to each wrapper differs per position.
        Source[] sources = {new WrappedSource(cacheSource, 1), new WrappedSource(chained, 2)};
        SourceSequence sequence = new SourceSequence(sources, 2);
        WrappedSource example = new WrappedSource(sequence, 0);

        return new HttpException(example, 0);
    }

    public static void checkId(int serviceId) {
        if (serviceId == -1) {
            throw new IllegalArgumentException(StringDecoder.decode(-1711992621960308L, StringDecoder.TABLE));
        }
    }
}
