package app.ui3;

import java.util.ArrayList;

/**
 * A player that the app's services hold and the floating player is: it takes a list of entries
 * to play and starts one of them by its index.
 */
public interface PlayerController extends FlagInterface, PlaybackUpdater {
    void submitList(ArrayList items);

    void playAt(int index);

    /** The floating player's progress as it plays; a controller that shows none ignores it. */
    default void onProgress(long positionMs, long durationMs, float bufferPercentage) {
    }
}
