package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.model.ModelLoader;
import app.model.ModelLoaderFactory;
import app.model.ModelLoaderRegistry;

public final class UriLoaderFactory implements ModelLoaderFactory {
    public final Context context;
    public final Class modelClass;

    public UriLoaderFactory(Context context, Class modelClass) {
        this.context = context;
        this.modelClass = modelClass;
    }

    @Override
    public final ModelLoader build(ModelLoaderRegistry registry) {
        // The file-based and Uri-based delegates both resolve to the same target class.
        Class cls1 = File.class;
        Class cls = this.modelClass;
        return new MediaStoreUriLoader(
                this.context,
                registry.get((Class) cls1, cls),
                registry.get(Uri.class, cls),
                cls);
    }
}
