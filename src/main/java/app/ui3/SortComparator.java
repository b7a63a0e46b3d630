package app.ui3;

import java.util.Comparator;

/**
 * Orders by kind: 0 the string replacement keys (natural order), 1 the home tiles by their selected
 * index.
 */
public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        if (kind == 1) {
            return Integer.compare(((TileImageView) o).selectedIndex, ((TileImageView) o1).selectedIndex);
        }
        return ((String) o).compareTo((String) o1);
    }
}
