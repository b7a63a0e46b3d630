package ui;

/**
 * A named store that diskcache.RowPresenter's getStore hands out, one instance a name.
 */
public interface Store {
}
