package app.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.HttpUrlFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.UriLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.apache.commons.io.IOUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The image loaders: an http url loads through one shared model instance, and a MediaStore Uri
 * loads its bytes through the Uri delegate.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageLoadersTest {

    @Test
    public void equalUrlsShareTheFirstCachedModel() {
        HttpUrlLoader loader = new HttpUrlLoader(new ModelCache(10));
        GlideUrl first = new GlideUrl("https://example.invalid/cover.png");
        ModelLoader.LoadData data = loader.buildLoadData(first, 100, 100, new Options());
        ModelLoader.LoadData again = loader.buildLoadData(
                new GlideUrl("https://example.invalid/cover.png"), 50, 50, new Options());
        assertSame(first, data.sourceKey);
        assertSame(first, again.sourceKey);
        assertTrue(data.fetcher instanceof HttpUrlFetcher);
    }

    @Test
    public void mediaStoreUriLoadsThroughTheUriDelegate() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = {1, 2, 3};
        shadowOf(context.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        // Scoped storage (not legacy) loads through the Uri delegate; the file delegate stays unused.
        MediaStoreUriLoader loader = new MediaStoreUriLoader(context, null,
                new UriLoader(new UriLoader.StreamFactory(context.getContentResolver())), InputStream.class);
        assertTrue(loader.handles(uri));
        assertFalse(loader.handles(Uri.parse("file:///sdcard/a.png")));

        AtomicReference<Object> loaded = new AtomicReference<>();
        loader.buildLoadData(uri, 10, 10, new Options()).fetcher.loadData(Priority.NORMAL,
                new DataFetcher.DataCallback() {
                    @Override
                    public void onDataReady(Object data) {
                        loaded.set(data);
                    }

                    @Override
                    public void onLoadFailed(Exception e) {
                        loaded.set(e);
                    }
                });
        assertArrayEquals(bytes, IOUtils.toByteArray((InputStream) loaded.get()));
    }
}
