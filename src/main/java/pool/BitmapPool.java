package pool;

import android.graphics.Bitmap;

/**
 * Hands out empty bitmaps and takes back those that are no longer used.
 */
public interface BitmapPool {
    Bitmap createEmptyBitmap(int width, int height, Bitmap.Config config);

    void recycleBitmap(Bitmap bitmap);
}
