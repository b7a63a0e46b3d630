package app.loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Fetcher of {@link MediaStoreUriLoader}: loads a MediaStore Uri through the file loader when the
 * storage is legacy (the row's file path), else through the Uri loader (asking for the original
 * when media locations may be read).
 */
public final class Item implements DataFetcher {
    /** The column that holds a row's file path. */
    public static final String[] shared = {MediaStore.MediaColumns.DATA};

    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    public volatile boolean cancelled;
    public volatile DataFetcher delegate;

    public Item(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Uri uri, int width,
            int height, Options options, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        try {
            ModelLoader.LoadData data;
            if (Environment.isExternalStorageLegacy()) {
                data = fileLoader.buildLoadData(queryForFilePath(uri), width, height, options);
            } else {
                boolean original = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;
                data = uriLoader.buildLoadData(original ? MediaStore.setRequireOriginal(uri) : uri,
                        width, height, options);
            }
            if (data == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            delegate = data.fetcher;
            if (cancelled) {
                cancel();
            } else {
                delegate.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    public final File queryForFilePath(Uri uri) throws FileNotFoundException {
        try (Cursor cursor = context.getContentResolver().query(uri, shared, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to find media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        }
    }

    @Override
    public final void cleanup() {
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public final void cancel() {
        cancelled = true;
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public final Class getDataClass() {
        return dataClass;
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
