/*
 * Appends to a shared ArrayList according to a mode. Mode 1 adds every element of an incoming
 * List, mode 0 adds the text after a string's last apostrophe, and any other mode adds a
 * MediaItem2 unless containedIn reports it is already present.
 */
package functional;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.codec.language.bm.PhoneticEngine;
import org.apache.commons.codec.language.bm.Rule;

import media.MediaItem2;

public final class ListConsumer
implements Consumer {
    public final int mode;
    public final ArrayList list;

    public ListConsumer(int n, ArrayList arrayList) {
        this.mode = n;
        this.list = arrayList;
    }

    @Override
    public final void accept(Object object) {
        ArrayList items = this.list;
        switch (this.mode) {
            case 1: {
                items.addAll((List)object);
                return;
            }
            case 0: {
                // The -1 limit keeps trailing empty parts. So "a'b" adds "b", "ab'" adds an empty
                // string, and a string with no apostrophe is added whole.
                String[] parts = ((String)object).split("'", -1);
                items.add(parts[parts.length - 1]);
                return;
            }
        }
        MediaItem2 mediaItem = (MediaItem2)object;
        // add only items not already in the list
        if (MediaItem2.containedIn(mediaItem, items)) return;
        items.add(mediaItem);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
