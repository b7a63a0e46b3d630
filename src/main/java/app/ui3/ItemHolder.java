/*
 * Holds a single VideoConstants value in a final field that is set at construction.
 */
package app.ui3;

public final class ItemHolder {
    public final VideoConstants item;

    public ItemHolder(VideoConstants videoConstants) {
        this.item = videoConstants;
    }
}
