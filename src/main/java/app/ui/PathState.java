/*
 * Snapshot of a title, a copy of the given item list taken at construction, and a children list
 * kept as given.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class PathState {
    public final String title;
    public final List children;
    public final ArrayList items;

    public PathState(String title, ArrayList list, List list2) {
        this.title = title;
        this.items = new ArrayList(list);
        this.children = list2;
    }
}
