package ui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the loaded tracks of each playlist by its id, and the listeners that loads report to.
 */
public class PlaylistLoader implements PlaylistRepository {
    public final HashMap cache = new HashMap();
    public final ArrayList listeners = new ArrayList();

    /** The tracks loaded before for this playlist, or null when none were. */
    public List getCached(String id) {
        return (List) cache.get(id);
    }
}
