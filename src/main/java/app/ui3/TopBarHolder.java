/*
 * Holds one MainTopBar in a final field set by the constructor.
 */
package app.ui3;

import com.rennolix.mp4mp3.app.MainTopBar;

public final class TopBarHolder
{
    public final MainTopBar topBar;

    public TopBarHolder(final MainTopBar mainTopBar) {
        topBar = mainTopBar;
    }
}
