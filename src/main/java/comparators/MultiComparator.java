package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders DiskCache's crash files by name. The event names carry a zero-padded counter, so this is
 * oldest first; callers pass a kind, the file lists (4) or a session's events (5), that the order
 * does not depend on.
 */
public final class MultiComparator implements Comparator<File> {
    public MultiComparator(int kind) {
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
