/*
 * A fallback Supplier whose result depends on kind: kind 0 returns null and is used by findNearest
 * as its starting candidate, while any other kind returns a new empty ArrayList.
 */
package app.preview;

import java.util.ArrayList;
import java.util.function.Supplier;

public final class PlaceholderSupplier implements Supplier {

    public final int kind;

    public PlaceholderSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Supplies no bitmap
                int mode = ThumbnailPreviewManager.UNSET_INDEX;
                return null;
            }
            default: {
                return new ArrayList<>();
            }
        }
    }
}
