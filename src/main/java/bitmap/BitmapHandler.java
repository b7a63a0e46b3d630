package bitmap;

import android.graphics.Bitmap;

/**
 * Makes bitmaps of a size and config.
 */
public interface BitmapHandler {
    Bitmap createBitmap(int width, int height, Bitmap.Config config);
}
