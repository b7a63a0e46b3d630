/*
 * Playlist value that checks its name and capacity, keeps its items in a private list and hands
 * out copies of it.
 */
package app.ui3;

import java.util.ArrayList;

import strings.StringDecoder;

final public class Playlist {
    public final ArrayList items;
    public final String name;
    public final int capacity;
    public final int type;
    public final boolean isPublic;

    public Playlist(String name, int type, ArrayList initialItems, int capacity, boolean isPublic) {
        AppUtils2.requireNonNullArg(name);
        // A capacity below 1, meaning zero or negative, throws, and the message starts with the
        // rejected number.
        if (capacity < 1) {
            throw new IllegalArgumentException(new StringBuilder().append(capacity).append(StringDecoder.decode(-1882940910275700L, StringDecoder.keys)).toString());
        }
        this.name = name;
        this.type = type;
        this.items = new ArrayList();
        // A null or empty initial list leaves the items empty; items are copied in, so later
        // changes to the caller's list don't show here.
        if (!(initialItems == null || initialItems.isEmpty())) {
            items.addAll((java.util.Collection)initialItems);
        }
        this.capacity = capacity;
        this.isPublic = isPublic;
    }

    public final ArrayList getItems() {
        return new ArrayList(items);
    }
}
