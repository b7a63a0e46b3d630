/*
 * Player controls with seven abstract operations; every default method only forwards to one of
 * them, so an implementer writes clear, getQueue, isActive, play, pause3, setTitle and skip.
 */
package app.ui3;

public interface PlayerControls2 {
    void clear();

    PlayerType getQueue();

    boolean isActive();

    void play();

    void pause3();

    void setTitle(String str);

    void skip();

    /** The player type, under the names that the floating player's callers read it by. */
    default PlayerType getPlayerType() {
        return getQueue();
    }

    default PlayerType getType() {
        return getQueue();
    }

    default PlayerType getPlayMode() {
        return getQueue();
    }

    /**
     * Despite its name this returns the PlayerType from getQueue, not a boolean.
     */
    default PlayerType isVideo() {
        return getQueue();
    }

    default boolean isPlaying() {
        return isActive();
    }

    default void pause() {
        pause3();
    }

    default void resume() {
        play();
    }

    default void release() {
        clear();
    }

    default void setVideoId(String id) {
        setTitle(id);
    }
}
