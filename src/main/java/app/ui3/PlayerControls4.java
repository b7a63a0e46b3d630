package app.ui3;

/**
 * Playback control surface. Positions and durations are returned as long values.
 */
public interface PlayerControls4 {
    boolean isReady();

    void setMuted(boolean muted);

    void setRenderer(RefreshCallback callback);

    void release();

    long getPosition();

    boolean isPlaying();

    void addListener(ProgressCallback listener);

    long getDuration();

    void show();
    void hide();

    /** Hides the player, or shows it again. */
    default void setHidden(boolean hidden) {
        if (hidden) {
            hide();
        } else {
            show();
        }
    }

    boolean isVisible();
}
