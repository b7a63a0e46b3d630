package app.resolver;

import android.util.LruCache;

import java.util.HashSet;
import java.util.List;

import app.media4.AdResponse;

/**
 * A store that the app keeps by kind: kind 0 holds the media results in memory by video id
 * (DefaultSource); the list kinds hold a set of lines in entries that a subclass loads (loadList,
 * ensureLoaded, refresh), and a named store holds the sources it was built from.
 */
public class CacheStore {
    public final int variant;
    public final String name;
    public final List sources;
    public final Object entries = new HashSet<String>();
    public final Object cache = new LruCache<String, AdResponse>(50);

    public CacheStore(int variant) {
        this.variant = variant;
        this.name = null;
        this.sources = null;
    }

    public CacheStore(String name, List sources) {
        this.variant = 0;
        this.name = name;
        this.sources = sources;
    }

    /** The key that a video id's result is kept under. */
    public static String keyFor(String videoId) {
        return videoId;
    }

    @SuppressWarnings("unchecked")
    public final AdResponse get(String videoId) {
        return ((LruCache<String, AdResponse>) cache).get(keyFor(videoId));
    }

    @SuppressWarnings("unchecked")
    public final void put(String videoId, AdResponse response) {
        ((LruCache<String, AdResponse>) cache).put(keyFor(videoId), response);
    }

    /** Fills entries from the list's source; a list kind overrides it. */
    public void loadList() {
    }

    /** Loads the list once, when entries is still empty. */
    public void ensureLoaded() {
        if (((HashSet<?>) entries).isEmpty()) {
            loadList();
        }
    }

    /** Loads the list again from its source. */
    public void refresh() {
        ((HashSet<?>) entries).clear();
        loadList();
    }
}
