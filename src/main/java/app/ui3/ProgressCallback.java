package app.ui3;

/**
 * Interface for monitoring playback progress events.
 */
public interface ProgressCallback {
    void onStart();

    /**
     * completed marks that the current position has reached the end.
     */
    void onRange(long currentPosition, long totalDuration, boolean completed);
    
    /**
     * Reports a playback interval together with the rate in effect.
     */
    void onRate(long intervalStart, long intervalLength, float playbackRate);
}
