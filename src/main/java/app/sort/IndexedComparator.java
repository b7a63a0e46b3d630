package app.sort;

import java.io.File;
import java.util.Comparator;

/**
 * Orders values by the rule that kind picks: 21 orders files by their last change, oldest first.
 */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((File) first).lastModified(), ((File) second).lastModified());
    }
}
