/*
 * Crops one frame from a sprite sheet on demand. get() returns null when the sheet bitmap is null;
 * otherwise it returns a new bitmap of the spec's frame width and height whose top-left corner is
 * at origin[1], origin[2].
 */
package app.preview;

import android.graphics.Bitmap;

import java.util.function.Supplier;

import storyboard.Cache2;

public final class BitmapCropSupplier implements Supplier {

    public final Bitmap source;
    public final int[] origin;
    public final Cache2 spec;

    public BitmapCropSupplier(Bitmap source, int[] origin, Cache2 spec) {
        this.source = source;
        this.origin = origin;
        this.spec = spec;
    }

    @Override
    public final Object get() {
        if (source == null) return null;
        return Bitmap.createBitmap(
                source,
                origin[1],
                origin[2],
                spec.getFrameWidth(),
                spec.getFrameHeight()
        );
    }
}
