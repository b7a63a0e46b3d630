package adapters;

/**
 * Told when the title that a header shows changes.
 */
public interface HeaderCallback {
    void onTitleChanged();
}
