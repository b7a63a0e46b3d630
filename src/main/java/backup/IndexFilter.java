package backup;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Picks the event files of a session folder: the names that DiskCache.writeEvent gives them, which
 * start with "event".
 */
public final class IndexFilter implements FilenameFilter {

    public IndexFilter(int kind) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith("event");
    }
}
