/*
 * Holds a name together with its own copy of the given items and a reference to the source list.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class LabeledList {
    public final ArrayList items;
    public final String name;
    public final List sourceItems;

    public LabeledList(String name, List list, List sourceItems) {
        this.name = name;
        this.items = new ArrayList(list);
        this.sourceItems = sourceItems;
    }
}
