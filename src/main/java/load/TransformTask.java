package load;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.ModelLoader;

/**
 * The source step of an image load: the load it waits on, the data that it parks until it is
 * cached, and where it reports the fetched data or the failure.
 */
public class TransformTask {
    public ModelLoader.LoadData activeLoad;
    public Key sourceKey;
    public Object pendingData;
    public Callback callback;
    public Helper helper;

    /** Told when the source data is ready, has failed, or must be cached first. */
    public interface Callback {
        void onFetchReady(Key key, Object data, DataFetcher fetcher, DataSource source, Key sourceKey);

        void onFetchFailed(Key key, Exception e, DataFetcher fetcher, DataSource source);

        void reschedule(Action action);
    }

    /** The load's settings that the source step reads. */
    public static class Helper {
        public DiskCacheStrategy cachePolicy;
    }
}
