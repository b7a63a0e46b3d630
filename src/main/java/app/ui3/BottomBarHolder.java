/*
 * Holds one main bottom bar in a final field so other code can reach it through this holder.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.MainBottomBar;

public final class BottomBarHolder {
    public final MainBottomBar bottomBar;

    public BottomBarHolder(MainBottomBar bVar) {
        this.bottomBar = bVar;
    }
}
