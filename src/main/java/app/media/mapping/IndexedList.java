/*
 * Pairs a list with one index into it; nothing here range-checks the index, but MappingFunction
 * kind 17 does.
 */
package app.media.mapping;

import java.util.ArrayList;

public final class IndexedList
{
    public final ArrayList items;

    public final int index;

    public IndexedList(int index, ArrayList array)
    {
        this.items = array;
        this.index = index;
    }
}
