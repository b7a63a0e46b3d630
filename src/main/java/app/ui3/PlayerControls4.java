package app.ui3;

/**
 * Playback control surface. Positions and durations are returned as long values.
 */
public interface PlayerControls4 {
    boolean isReady();

    void setPlaying(boolean playing);

    void setRenderer(RefreshCallback callback);

    void release();

    long getPosition();

    boolean isPlaying();

    /** Whether this player is playing, under the name that ObserverRegistry asks it by. */
    default boolean isActive() {
        return isPlaying();
    }

    void addListener(ProgressCallback listener);

    long getDuration();

    void seekTo(long positionMs);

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
