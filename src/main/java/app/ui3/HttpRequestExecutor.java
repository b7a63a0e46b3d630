package app.ui3;

/**
 * Shows the fallback screen when the page that was asked for could not be shown; as the action
 * that StartupConfig.ensureReady runs, its click is that fallback.
 */
public interface HttpRequestExecutor extends ClickHandler {
    void showFallback();

    @Override
    default void handleClick() {
        showFallback();
    }
}
