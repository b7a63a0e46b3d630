/*
 * Adds a list of stream variants to BaseItem, created on the first add and kept in insertion
 * order.
 */
package app.media3;

import java.util.ArrayList;
import java.util.List;

public final class VariantItem extends BaseItem {
    private List<StreamVariant> variantStreams;

    public void addVariant(StreamVariant streamVariant) {
        if (this.variantStreams == null) {
            this.variantStreams = new ArrayList();
        }
        this.variantStreams.add(streamVariant);
    }

    /**
     * Returns null until the first addVariant. Otherwise it returns the live internal list.
     */
    public List getVariants() {
        return this.variantStreams;
    }
}
