package app.ui;

/**
 * An empty row that a list shows while its real content loads; it holds the item that it stands
 * for, null until one is known.
 */
public final class PlaceholderItem {
    public final Object item;

    public PlaceholderItem(Object item) {
        this.item = item;
    }
}
