package app.ui3;

import java.util.ArrayList;

/**
 * A player that the app's services hold and the floating player is: it takes a list of entries
 * to play and starts one of them by its index.
 */
public interface PlayerController extends FlagInterface {
    void submitList(ArrayList items);

    void playAt(int index);
}
