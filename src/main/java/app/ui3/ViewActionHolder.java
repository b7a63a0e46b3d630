package app.ui3;

/**
 * Holds the screen that a view action belongs to; the text callback hands the picked view on to
 * that screen.
 */
public final class ViewActionHolder {
    public final Object owner;

    public ViewActionHolder(Object owner) {
        this.owner = owner;
    }
}
