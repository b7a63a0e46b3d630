package core;

import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of items kept in shared preferences, that a background task reloads from them; the
 * search history is one.
 */
public interface SavedItemStore {
    CopyOnWriteArrayList<Object> getItems();

    SharedPreferences getPreferences();

    /** Puts the list back to its state before anything was saved. */
    void restoreDefaults();

    void restoreDefaultEntries();

    /** Tells the list's listeners that it was loaded. */
    void notifyLoaded();

    void notifyEntriesLoaded();
}
