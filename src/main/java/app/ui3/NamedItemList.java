package app.ui3;

import java.util.ArrayList;

/**
 * A named list of videos that the home feed shows as one row of cards; position 1 shows the row
 * with the horizontal playlist layout, any other value as plain cards.
 */
public final class NamedItemList {
    public final String name;
    public final ArrayList items;
    public int position;

    public NamedItemList(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }
}
