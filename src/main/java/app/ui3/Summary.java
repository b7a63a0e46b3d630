/*
 * Keeps an id, a name and one item list, all fixed at construction.
 */
package app.ui3;

import java.util.ArrayList;

public final class Summary {
    public final int id;
    public final String name;
    public final ArrayList items;

    public Summary(int id, String name, ArrayList items, ArrayList list, ArrayList otherList) {
        this.id = id;
        this.name = name;
        this.items = items;
    }
}
