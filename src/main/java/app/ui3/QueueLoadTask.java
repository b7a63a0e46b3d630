/*
 * Background task that fetches a playlist's videos through the extractor, merges their ids into a
 * local list and reports the fetched items to the listener. Mode 0 merges into the favorites
 * registry and persists it; every other mode merges into the search history and writes it to
 * shared preferences. In both modes each item is registered in the session as a MediaItem2, and
 * its id is the URL text after a decoded separator. The listener is called from doInBackground, so
 * it runs on the background thread.
 */
package app.ui3;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.extractor.YoutubeExtractor;
import app.extractor.YoutubeUrls;
import ai.MediaSession;
import ai.ObserverRegistry;

public final class QueueLoadTask extends AsyncTask {

    /**
     * 0 selects the favorites path; any other value selects the history path.
     */
    public final int mode;
    public final ListCallback listener;

    public QueueLoadTask(ListCallback listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override

    public final Object doInBackground(Object... params) {
        List items;
        switch (mode) {
            case 0: {
                String[] tmp = strings.StringDecoder.table;
                try {
                    AppEnvironment environment = AppState.environment;
                    YoutubeExtractor extractor = (YoutubeExtractor) AppState.extractor;
                    extractor.getClass();
                    // A fetch error is printed and treated as no result, so the task ends without
                    // touching the list or calling the listener.
                    items = extractor.fetchVideoList(YoutubeUrls.playlistUrl(strings.StringDecoder.decode(-2823401309146228L, tmp)));
                }
                catch (Exception e2) {
                    e2.printStackTrace();
                    items = null;
                }
                if (items == null) {
                    return null;
                }
                ArrayList arrayList = new ArrayList();
                int index = 0;
                while (index < items.size()) {
                    media.MediaInfo info = (media.MediaInfo) items.get(index);
                    // Keeps the text after the first occurrence of the separator. If the separator
                    // is absent, indexOf gives -1 and the whole URL is kept.
                    String url2 = info.url.substring(
                            info.url.indexOf(strings.StringDecoder.decode(-1722772989873268L, tmp)) + 1
                    );
                    // Each item is registered in the session before its id is added to the list.
                    MediaItem2 placeholder = new MediaItem2(
                            url2,
                            info.title(),
                            info.channelName(),
                            AppUtils2.formatDuration(info.duration()),
                            info.channelUrl(),
                            info.viewCount(),
                            info.uploadDate(),
                            info.streamType == media.StreamType.LIVE_STREAM,
                            info.channelAvatarUrl(),
                            info.description(),
                            info.category(),
                            info.streamType.ordinal()
                    );
                    ((MediaSession) AppState.holder.session).put(
                            placeholder
                    );
                    String url = info.url.substring(
                            info.url.indexOf(strings.StringDecoder.decode(-1722781579807860L, tmp)) + 1
                    );
                    arrayList.add(url);
                    index++;
                }
                // Reversed so that move-to-front keeps fetch order: fetched [a,b,c] are inserted
                // as c, b, a, which leaves a,b,c at the front.
                Collections.reverse(arrayList);
                ObserverRegistry manager = (ObserverRegistry) AppState.holder.favorites;
                CopyOnWriteArrayList list = (CopyOnWriteArrayList) manager.primary;
                Iterator iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    String video = (String) iterator.next();
                    // An id already present is removed first, so it appears only once, now at the
                    // front.
                    if (list.contains(video)) {
                        list.remove(video);
                    }
                    list.add(0, video);
                }
                // Persisted first, then the video players are notified.
                manager.persistPlaylists();
                manager.notifyVideoPlayers();
                ListCallback listener = this.listener;
                if (listener != null) {
                    // Receives the raw fetched list, not the extracted ids.
                    listener.onItemsLoaded(items);
                }
                return null;
            }
            default: {
                String[] decoder = strings.StringDecoder.table;
                try {
                    YoutubeExtractor extractor = (YoutubeExtractor) AppState.extractor;
                    extractor.getClass();
                    items = extractor.fetchVideoList(YoutubeUrls.playlistUrl(strings.StringDecoder.decode(-2823375539342452L, decoder)));
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    items = null;
                }
                if (items == null) {
                    return null;
                }
                ArrayList urlList = new ArrayList();
                int i2 = 0;
                while (i2 < items.size()) {
                    media.MediaInfo mediaInfo = (media.MediaInfo) items.get(i2);
                    // Same id extraction and session registration as mode 0, for a different
                    // playlist.
                    String modelId = mediaInfo.url.substring(mediaInfo.url.indexOf(strings.StringDecoder.decode(-1722957673466996L, decoder)) + 1);
                    MediaItem2 mediaItem = new MediaItem2(
                            modelId,
                            mediaInfo.title(),
                            mediaInfo.channelName(),
                            AppUtils2.formatDuration(mediaInfo.duration()),
                            mediaInfo.channelUrl(),
                            mediaInfo.viewCount(),
                            mediaInfo.uploadDate(),
                            mediaInfo.streamType == media.StreamType.LIVE_STREAM,
                            mediaInfo.channelAvatarUrl(),
                            mediaInfo.description(),
                            mediaInfo.category(),
                            mediaInfo.streamType.ordinal()
                    );
                    ((MediaSession) AppState.holder.session).put(mediaItem);
                    String entry = mediaInfo.url.substring(mediaInfo.url.indexOf(strings.StringDecoder.decode(-1722966263401588L, decoder)) + 1);
                    urlList.add(entry);
                    i2++;
                }
                // Same reversal and move-to-front merge as mode 0, applied to the history list.
                Collections.reverse(urlList);
                SearchHistory history = AppContainer.getInstance().getHistoryStore();
                history.getClass();
                Iterator it = urlList.iterator();
                while (it.hasNext()) {
                    String entry = (String) it.next();
                    if (history.history.contains(entry)) {
                        history.history.remove(entry);
                    }
                    history.history.add(0, entry);
                }
                // Serializes the list to JSON and writes it under a decoded key while holding the
                // list's lock; apply commits the write asynchronously.
                synchronized (history.history) {
                    SharedPreferences.Editor prefsEditor = history.prefs.edit();
                    String timeStamp = AppUtils2.toJsonArray(history.history);
                    prefsEditor.putString(strings.StringDecoder.decode(-1928866995571828L, strings.StringDecoder.table), timeStamp);
                    prefsEditor.apply();
                    // A sync task is started only when the storage permissions are granted (as
                    // SearchHistory.saveHistory does); the local
                    // preference write happens either way.
                    if (history.settings.hasStoragePermissions()) {
                        new HomeDataTask(3).execute();
                    }
                }
                // Listeners are notified after the preference write has been queued.
                history.flushListeners();
                ListCallback cb = this.listener;
                if (cb != null) {
                    cb.onItemsLoaded(items);
                }
                return null;
            }
        }
    }

}
