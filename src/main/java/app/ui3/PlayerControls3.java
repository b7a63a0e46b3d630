/*
 * Declares the player control operations: queue changes, skipping, seeking, toggles and menu
 * display. ActionClickListener calls showMenu and seekForward through this interface.
 */
package app.ui3;

import android.view.View;

import java.util.ArrayList;

public interface PlayerControls3 {

    void removeAllItems();
    void releaseResources();
    void skipNext();
    void skipPrevious();
    void showMenu(View view);
    void refresh();
    void stop();
    void reload();
    MediaItem2 getCurrentItem();

    void playCurrent();

    void queueItems(MediaItem2 meta, ArrayList items);

    void pausePlayback();

    void seekForward();
    void seekBackward();

    void togglePlayback();
    void toggleShuffle();
    void toggleRepeat();

}
