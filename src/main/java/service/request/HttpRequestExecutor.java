package service.request;

/**
 * What app.task.DispatchRunnable kind 16 refreshes (it passes 0); nothing in the tree creates that
 * kind yet, so no class implements it.
 */
public interface HttpRequestExecutor {
    void refresh(int value);
}
