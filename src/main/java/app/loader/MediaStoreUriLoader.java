/*
 * Lets Glide load MediaStore content Uris on Android 10 (API 29) and later. handles filters by SDK
 * level and Uri shape. buildLoadData wraps the Uri, requested size and options, plus both delegate
 * loaders, into an Item fetcher keyed by the Uri alone. The delegates are a File loader and a Uri
 * loader to the target model class, supplied by UriLoaderFactory.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

public final class MediaStoreUriLoader implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final Class modelClass;
    public final ModelLoader uriLoader;

    public MediaStoreUriLoader(
            Context context,
            ModelLoader fileLoader,
            ModelLoader uriLoader,
            Class modelClass) {
        // Holding only the application context keeps an Activity passed in from being retained by
        // this long-lived loader.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.modelClass = modelClass;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri model = (Uri) obj;
        // Below API 29 this returns false, leaving such Uris to other registered loaders.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtil.isMediaStoreUri(model);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, Options options) {
        Uri model = (Uri) obj;
        // Width, height and options are not part of the key, so the same Uri at different sizes
        // shares one source key.
        ObjectKey sourceKey = new ObjectKey(model);
        Object shared = Item.shared;
        return new LoadData(
                sourceKey,
                new Item(
                        this.context, this.fileLoader, this.uriLoader, model, width, height, options, this.modelClass));
    }
}
