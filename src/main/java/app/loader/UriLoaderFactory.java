/*
 * Builds a MediaStoreUriLoader for one target model class, asking the registry at build time for
 * the File-based and Uri-based loaders to that class. It holds no resources, so teardown has
 * nothing to release.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class UriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class modelClass;

    public UriLoaderFactory(Context context, Class modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory registry) {
        // The File loader goes first and the Uri loader second, matching the constructor's
        // parameter order.
        Class cls1 = File.class;
        Class cls = this.modelClass;
        return new MediaStoreUriLoader(
                this.context,
                registry.build((Class) cls1, cls),
                registry.build(Uri.class, cls),
                cls);
    }

    @Override
    public final void teardown() {
    }
}
