/*
 * Runs a background batch over a list of URL strings in one of two modes. In mode 0 it adds a
 * fresh TrackGroup2 for each URL to the repository's shared entries map and notifies the
 * repository's listeners for each URL. In any other mode it parses items for each URL and starts a
 * StreamUrlTask for every URL whose parse returns a list.
 */
package app.ui3;

import android.os.AsyncTask;
import app.player.audio.StreamUrlTask;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DownloadLoadTask extends AsyncTask {
    /**
     * 0 selects the map-filling path; any other value selects the parse-and-stream path, both in
     * doInBackground and in onPostExecute.
     */
    public final int mode;
    public final FeedRepository store;
    public final List urls;

    public DownloadLoadTask(FeedRepository store, List urls, int mode) {
        super();
        this.mode = mode;
        // Both branches assign the same two fields, so the mode only changes what happens once the
        // task runs.
        switch (mode) {
            case 1: {
                this.store = store;
                this.urls = urls;
                break;
            }
            default: {
                this.store = store;
                this.urls = urls;
                break;
            }
        }
    }

    private void discardResult(Object result) {}

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                // The map's monitor is held for the whole batch, so other code that synchronizes
                // on the same map never sees a half-filled batch.
                synchronized (this.store.entries) {
                    List list = this.urls;

                    for (Object obj : list) {
                        String str = (String) obj;
                        HashMap hashMap = this.store.entries;

                        ArrayList<Object> priorityState = new ArrayList<>();
                        String string = StringDecoder.decode(-2006219356572788L, StringDecoder.table);
                        // Each entry starts with an empty list. A duplicate URL replaces the
                        // earlier entry and notifies listeners a second time.
                        hashMap.put(str, new TrackGroup2(str, string, priorityState));
                        this.store.notifyListeners(str);
                    }
                }
                return null;
            }
            default: {
                for (Object obj : this.urls) {
                    List list;
                    try {
                        FeedRepository store = this.store;
                        String key = (String) obj;
                        store.getClass();
                        // A parse failure is printed and becomes null, so that URL is skipped and
                        // the loop moves on to the next one.
                        list = FeedRepository.parseItems(key);
                    } catch (Exception e) {
                        e.printStackTrace();
                        list = null;
                    }
                    if (list == null) {
                        continue;
                    }
                    String key = (String) obj;
                    // Each parsed URL gets its own StreamUrlTask, which receives this task, the
                    // key and the parsed list.
                    new StreamUrlTask(this, key, list).execute();
                }
                return StringDecoder.decode(-2005901528992884L, StringDecoder.table);
            }
        }
    }

    @Override
    public void onPostExecute(Object result) {
        switch (this.mode) {
            case 0: {
                return;
            }
            default: {
                super.onPostExecute(result);
                return;
            }
        }
    }
}
