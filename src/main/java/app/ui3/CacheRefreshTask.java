/*
 * Reloads or refreshes the playlist cache held by an ObserverRegistry when run. In mode 0 it
 * refills the registry's primary HashMap from loadPlaylists, keyed by playlist name, and then
 * refreshes the playlist adapters. Any other mode only refreshes the adapters.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.HashMap;

public final class CacheRefreshTask implements Runnable {
    public final int mode;
    public final ai.ObserverRegistry cache;

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // The whole refill runs under the map's own lock, so other code that synchronizes
                // on the map never sees it cleared but not yet refilled.
                synchronized ((HashMap) this.cache.primary) {
                    ArrayList list = this.cache.loadPlaylists();
                    ((HashMap) this.cache.primary).clear();
                    for (NamedList videoBookmarker : (ArrayList<NamedList>) list) {
                        ((HashMap) this.cache.primary).put(videoBookmarker.name, videoBookmarker);
                    }
                    this.cache.refreshPlaylistAdapters();
                }
                return;
            default:
                this.cache.refreshPlaylistAdapters();
                return;
        }
    }

    public CacheRefreshTask(ai.ObserverRegistry cache, int mode) {
        this.mode = mode;
        this.cache = cache;
    }
}
