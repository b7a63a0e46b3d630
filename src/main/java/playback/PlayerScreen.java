package playback;

import app.core.PlaybackController;

/**
 * The screen that hosts the video player's chapter strip: a tap on a chapter's tab selects it
 * in the strip and seeks the player core to the chapter's start.
 */
public interface PlayerScreen {
    Tabs getTabs();

    PlaybackController getController();

    /** The chapter strip. */
    interface Tabs {
        void select(Object tab);
    }
}
