package c6;

import android.graphics.Bitmap;

import androidx.palette.graphics.Palette;

/**
 * A loaded bitmap with the palette made from it.
 */
public final class BitmapResult {
    public final Bitmap bitmap;
    public final Palette palette;

    public BitmapResult(Bitmap bitmap, Palette palette) {
        this.bitmap = bitmap;
        this.palette = palette;
    }
}
