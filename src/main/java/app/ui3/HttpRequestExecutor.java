package app.ui3;

/**
 * Shows the fallback screen when the page that was asked for could not be shown.
 */
public interface HttpRequestExecutor {
    void showFallback();
}
