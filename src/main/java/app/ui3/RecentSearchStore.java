/*
 * Keeps recent search strings, loaded from shared preferences as JSON at construction and written
 * back after each new entry. Adding an unseen string appends it, runs every registered listener
 * and then saves the whole list. A duplicate returns early with no callbacks and no write.
 * Listeners sit in a copy-on-write list, so adding one during notification doesn't disturb the
 * running loop.
 */
package app.ui3;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import strings.StringDecoder;

final public class RecentSearchStore implements Marker3 {
    public static final ServiceLocator changeListeners;
    public final SharedPreferences preferences;

    static {
        // The decoder is set up in the static block, so it is ready before any constructor decodes
        // a key.
        StringDecoder.init(-1696582279302260L);
        changeListeners = new ServiceLocator();
    }

    public final ItemList2 entries;
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public RecentSearchStore(SharedPreferences preferences) {
        this.preferences = preferences;
        this.entries = new ItemList2();
        final String json = preferences.getString(StringDecoder.decode(-1696427660479604L, StringDecoder.keys), null);
        if (json == null) {
            this.entries.items = new ArrayList<>();
        } else {
            this.entries.items = AppUtils2.parseItems(json);
        }
    }

    public final void addEntry(final String entry) {

        if (!entries.items.contains(entry)) {
            entries.items.add(entry);

            final CopyOnWriteArrayList snapshot = listeners;
            Iterator iter1 = snapshot.iterator();
            while (iter1.hasNext()) {
                SimpleAction listener = (SimpleAction) iter1.next();
                final SimpleAction wrapped = listener;
                wrapped.perform();
            }
        } else {

            return;
        }
        final String[] strArr = StringDecoder.keys;
        final SharedPreferences prefs = preferences;
        // The write key is decoded apart from the read key in the constructor; both must name the
        // same preference for saved entries to reload.
        prefs.edit().putString(StringDecoder.decode(-1696504969890932L, strArr), AppUtils2.toJsonArray(entries.items)).apply();
    }

    public final ArrayList getEntries() {
        // Returns a copy, so callers can't alter the stored list.
        final ArrayList snapshot = new ArrayList<>(entries.items);
        final ArrayList result = snapshot;
        return result;
    }

    /** The entries, under the name that the search icon's check reads (ClickActions 7). */
    public final ArrayList getItems() {
        return getEntries();
    }

    public final void addListener(final SimpleAction listener) {
        // The same listener is registered at most once.
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }
}
