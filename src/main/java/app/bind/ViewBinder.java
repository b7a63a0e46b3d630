package app.bind;

/**
 * Marks a class that binds an item to a row's views.
 */
public interface ViewBinder {
}
