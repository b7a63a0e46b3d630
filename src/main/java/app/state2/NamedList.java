/*
 * Pairs a mutable list of items with an optional name, which starts null.
 */
package app.state2;

import java.util.ArrayList;

public final class NamedList {
    public final ArrayList items;
    public String name;

    public NamedList() {
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        this.name = null;
    }
}
