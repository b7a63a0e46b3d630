package app.ui3;

/**
 * Interface for tracking progress updates.
 */
public interface ProgressListener2 {
    /**
     * Called when a tracked operation begins, then repeatedly with its progress.
     */
    void onStart();
    void onProgress(final int min);
}
