package app.loader;

import app.options.LoadOptions;
import app.options.Option;

import java.util.ArrayDeque;

import app.fetch.HttpUrlFetcher;

import app.wrap.ModelCache;

import app.model.DeviceIdentity;
import app.model.ModelLoader;
import app.model.ParcelableRange;
import app.model.PreferenceMap;
import app.model.RequestSpec;

public final class HttpUrlLoader implements ModelLoader {
    public static final Option TIMEOUT = Option.of(
            2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final ModelCache modelCache;

    public HttpUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        RequestSpec model = (RequestSpec) obj;
        return true;
    }

    @Override
    public final DeviceIdentity buildLoadData(Object obj, int width, int height, LoadOptions options) {
        RequestSpec model1 = (RequestSpec) obj;
        RequestSpec model = model1;
        // A null cache turns off deduplication; the model is then used as given.
        if (this.modelCache != null) {
            PreferenceMap ma = this.modelCache.store;
            ParcelableRange key = ParcelableRange.of(model1);
            Object o = ma.get(key);
            // The lookup key goes back to the shared pool under its lock once the lookup is done,
            // so it must not be used after this.
            ArrayDeque arrayDeque = ParcelableRange.pool;
            synchronized (arrayDeque) {
                arrayDeque.offer(key);
            }
            model = (RequestSpec) o;
            if (model == null) {
                // Stores a new key, not the pooled one, and maps the model to itself so later
                // equal models reuse this instance.
                ma.put(ParcelableRange.of(model1), model1);
                model = model1;
            }
        }
        // The timeout option defaults to 2500.
        return new DeviceIdentity(model, new HttpUrlFetcher(model, (Integer) options.get(TIMEOUT)));
    }
}
