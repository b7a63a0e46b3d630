package widgets;

/**
 * Provides a value on request.
 */
public interface WidgetProvider {
    Object get();
}
