package app.ui3;

import android.content.SharedPreferences;

import app.tasks.BackgroundTask;
import core.SavedItemStore;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds recent search queries, newest first, and persists them as one JSON array string in shared
 * preferences.
 */
public final class SearchHistory implements SavedItemStore {
    public final CopyOnWriteArrayList history;
    public final ArrayList listeners;
    public final MediaStreamHelper scheduler;
    public final MediaStreamHelper settings;
    public final SharedPreferences prefs;

    /**
     * Both modes set the same fields; they differ only in the preload key and the background task
     * id started at the end.
     */
    public SearchHistory(MediaStreamHelper cache2, MediaStreamHelper cache22, SharedPreferences sharedPreferences, int i) {
        switch (i) {
            case 1:
                this.history = new CopyOnWriteArrayList();
                this.listeners = new ArrayList();
                strings.StringDecoder.preload(-1928742441520244L);
                this.scheduler = cache2;
                this.settings = cache22;
                this.prefs = sharedPreferences;
                // Started last so the task sees every field already assigned.
                new BackgroundTask(10, this, false).execute();
                break;
            default:
                this.history = new CopyOnWriteArrayList();
                this.listeners = new ArrayList();
                strings.StringDecoder.preload(-1715269682007156L);
                this.scheduler = cache2;
                this.settings = cache22;
                this.prefs = sharedPreferences;
                new BackgroundTask(5, this, false).execute();
                break;
        }
    }

    /**
     * Moves or inserts the query at the front so each query appears once, newest first.
     */
    public void addToHistory(String str) {
        CopyOnWriteArrayList<Object> copyOnWriteArrayList = this.history;
        // Repeating the newest query changes nothing, so the save is skipped and listeners are
        // still notified.
        if (!copyOnWriteArrayList.isEmpty() && AppUtils2.equalsSafe(str, copyOnWriteArrayList.get(0))) {
            notifyListeners();
            return;
        }
        if (copyOnWriteArrayList.contains(str)) {
            copyOnWriteArrayList.remove(str);
        }
        // Example: [b, a, c] with a added becomes [a, b, c].
        copyOnWriteArrayList.add(0, str);
        saveHistory();
        notifyListeners();
    }

    public void flushQueue() {
        if (this.settings.hasStoragePermissions()) {
            synchronized (this.history) {
            }
        }
    }

    /**
     * Listeners must run on the scheduler thread; calls from any other thread are reposted there.
     */
    public void flushListeners() {
        if (!this.scheduler.isCurrentThread()) {
            AppUtils2.postToHandler(this.scheduler, new HeaderUtil(this, 16));
            return;
        }
        synchronized (this.listeners) {
            for (Object listener : this.listeners) {
                ((ItemStoreListener) listener).onChanged();
            }
        }
    }

    public void flushPending() {
        if (this.settings.hasStoragePermissions()) {
            synchronized (this.history) {
            }
        }
    }

    /**
     * Same thread rule as flushListeners: reposts itself when called off the scheduler thread.
     */
    public void notifyListeners() {
        if (!this.scheduler.isCurrentThread()) {
            AppUtils2.postToHandler(this.scheduler, new HeaderUtil(this, 6));
            return;
        }
        synchronized (this.listeners) {
            for (Object listener : this.listeners) {
                ((ItemStoreListener) listener).onChanged();
            }
        }
    }

    /**
     * Locks history so the serialized array matches one consistent snapshot.
     */
    public void saveHistory() {
        synchronized (this.history) {
            SharedPreferences.Editor editJsonArray = this.prefs.edit();
            CopyOnWriteArrayList copyOnWriteArrayList = this.history;
            String byteArrayToCharArray = AppUtils2.toJsonArray(copyOnWriteArrayList);
            editJsonArray.putString(strings.StringDecoder.decode(-1715377056189556L, strings.StringDecoder.table), byteArrayToCharArray);
            // apply() writes asynchronously, so a read right after may still see the old value on
            // disk.
            editJsonArray.apply();
            if (this.settings.hasStoragePermissions()) {
                new HomeDataTask(1).execute();
            }
        }
    }

    @Override
    public CopyOnWriteArrayList<Object> getItems() {
        return this.history;
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.prefs;
    }

    /** An empty history is the state before any search; it is saved as such. */
    @Override
    public void restoreDefaults() {
        this.history.clear();
        saveHistory();
    }

    @Override
    public void restoreDefaultEntries() {
        restoreDefaults();
    }

    @Override
    public void notifyLoaded() {
        notifyListeners();
    }

    @Override
    public void notifyEntriesLoaded() {
        flushListeners();
    }
}
