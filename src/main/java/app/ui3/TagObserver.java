package app.ui3;

/**
 * Watches a TagSource for the tag repository and knows whether the item store holds any items.
 */
public final class TagObserver {
    public boolean hasItems;

    public TagObserver(TagSource source) {
    }
}
