package app.ui3;

/**
 * Interface for tracking progress updates.
 */
public interface ProgressListener2 {
    /**
     * Called repeatedly with the progress of a tracked operation, then once when it completes.
     */
    void onComplete();
    void onProgress(final int min);
}
