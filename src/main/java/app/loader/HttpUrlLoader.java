/*
 * Loads GlideUrl models over HTTP for Glide. buildLoadData first passes the model through the
 * optional ModelCache, so equal URLs map to one shared GlideUrl instance. It then pairs that
 * instance with an HttpUrlFetcher whose timeout comes from the request Options. handles returns
 * true for every GlideUrl.
 */
package app.loader;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;

public final class HttpUrlLoader implements ModelLoader {
    /**
     * Memory-only option, so it is left out of disk cache keys; when a request sets no value,
     * options.get returns 2500. Option equality follows the key string, so a value set under this
     * key also reaches any other loader reading the same key.
     */
    public static final Option TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final ModelCache modelCache;

    public HttpUrlLoader(ModelCache modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final boolean handles(Object obj) {
        // The cast throws ClassCastException for anything but a GlideUrl.
        GlideUrl model = (GlideUrl) obj;
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        GlideUrl model1 = (GlideUrl) obj;
        GlideUrl model = model1;
        if (this.modelCache != null) {
            // The model is its own key: equal models share the first instance cached.
            model = (GlideUrl) this.modelCache.get(model1, 0, 0);
            if (model == null) {
                // Maps the model to itself so later equal models reuse this instance.
                this.modelCache.put(model1, 0, 0, model1);
                model = model1;
            }
        }
        // The cached instance, which may not be the argument itself, becomes both the LoadData key
        // and the fetched model.
        return new LoadData(model, new HttpUrlFetcher(model, (Integer) options.get(TIMEOUT)));
    }
}
