package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders DiskCache's crash files by name. The event names carry a zero-padded counter, so this is
 * oldest first. kind tells the file lists (4) from a session's events (5) apart.
 */
public final class MultiComparator implements Comparator<File> {
    public final int kind;

    public MultiComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
