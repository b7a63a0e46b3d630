/*
 * Packs one of four deferred jobs into a Runnable, chosen by an int action code and up to three
 * untyped argument slots that run() casts differently per case. Action 0 renames a file through a
 * MediaManager; action 1 fetches a playlist page for a URL and stores its items as a named
 * playlist in an ObserverRegistry; action 2 hands a string and a list to a SearchController; any
 * other code sets a DownloadItem's state and error. The objects in the three slots must match the
 * casts of the chosen case, or run() throws ClassCastException.
 */
package app.ui3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.browser.SearchController;
import ai.MediaSession;
import ai.ObserverRegistry;
import app.media.MediaManager;
import app.strings.StringDecoder;
import app.feed.Section;
import app.extractor.YoutubeExtractor;
import app.extractor.YoutubeUrls;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ActionRunnable2 implements Runnable {
    public final int action;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor; the caller must place objects in first, second and third in the order
     * that the chosen action's case in run() casts them.
     */
    public ActionRunnable2(int i, Object first, Object second, Object third) {
        this.action = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds an action 0 rename job: the manager goes into the third slot and the source and
     * target files into first and second, matching the casts in case 0.
     */
    public ActionRunnable2(MediaManager mediaManager, File from, File to) {
        this.action = 0;
        this.third = mediaManager;
        this.first = from;
        this.second = to;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (action) {
            case 0:
                ((MediaManager) third).renameWithRetry((File) first, (File) second);
                return;
            case 1:
                // Action 1 expects a MediaStreamHelper in first, whose target is the
                // ObserverRegistry and whose source is a MediaSession, the playlist URL in second
                // and an optional display name in third.
                MediaStreamHelper helper = (MediaStreamHelper) first;
                String url = (String) second;
                String name = (String) third;
                ObserverRegistry registry = (ObserverRegistry) helper.target;
                String[] keys = StringDecoder.keyTable;
                // With no URL a decoded message is shown and nothing is fetched; the shared engine
                // that shows it is built here first if it does not exist yet.
                if (url == null) {
                    if (ServiceLocator.engine == null) {
                        AppContainer container = AppContainer.getInstance();
                        container.getClass();
                        Context applicationContext = container.appContext.getApplicationContext();
                        AppContainer container2 = AppContainer.getInstance();
                        container2.getClass();
                        AppHelper holder = container2.threadHelper;
                        // The main-thread helper is created once on the container and reused,
                        // bound to the main looper's thread and a Handler on that looper.
                        if ((MediaStreamHelper) holder.target == null) {
                            Looper mainLooper = Looper.getMainLooper();
                            Thread thread = mainLooper.getThread();
                            holder.target = new MediaStreamHelper(thread, new Handler(mainLooper), 10, false);
                        }
                        MediaStreamHelper mainHelper = (MediaStreamHelper) holder.target;
                        // The engine is cached in ServiceLocator, so later calls reuse it instead
                        // of building another.
                        ServiceLocator.engine = new MultiTaskHandler(12, applicationContext, mainHelper);
                    }
                    ServiceLocator.engine.showMessage(StringDecoder.decode(-1833849434082420L, keys));
                    return;
                }
                List list;
                try {
                    list = new ArrayList<>();
                    try {
                        // Takes the value of the first entry in the fetched page's params map as
                        // the item list; an empty map throws NoSuchElementException, which is
                        // caught so the list stays the empty ArrayList created above.
                        Object extractor = AppState.extractor;
                        Section playlistUrl = YoutubeUrls.playlistUrl(url);
                        list = (List) ((Map.Entry) ((YoutubeExtractor) extractor).fetchPlaylistPage(playlistUrl).params.entrySet().iterator().next()).getValue();
                    } catch (NoSuchElementException ignored) {
                    }
                } catch (Exception e) {
                    // Any other failure while fetching prints the trace and ends the task without
                    // creating a playlist.
                    e.printStackTrace();
                    AppUtils2.closeQuietly(null, null);
                    return;
                } catch (Throwable th) {
                    AppUtils2.closeQuietly(null, null);
                    return;
                }
                // A null list ends the task; whatever throwCleanException or the following throw
                // raises is caught below.
                if (list == null) {
                    try {
                        AppUtils2.throwCleanException();
                        throw null;
                    } catch (Throwable th) {
                        // only an IOException is reported, anything else ends the task silently
                        if (th instanceof IOException) {
                            th.printStackTrace();
                        }
                        return;
                    }
                }
                try {
                    ArrayList downloadItems = MediaStreamHelper.toDownloadItems(list);
                    // A missing name falls back to a decoded default string.
                    if (name == null) {
                        name = StringDecoder.decode(-1834137196891252L, keys);
                    }
                    // The named list is registered before items are added, because addItem needs
                    // namedList.name.
                    NamedList namedList = new NamedList(url, name, new ArrayList<>());
                    registry.savePlaylist(namedList);
                    ((MediaSession) helper.source).updateItems(downloadItems);
                    // An empty result still creates the list; the user only gets a message. This
                    // call uses ServiceLocator.engine, which is only created on the null-url path
                    // above.
                    if (downloadItems.size() == 0) {
                        ServiceLocator.engine.showMessage(StringDecoder.decode(-1834175851596916L, keys));
                    }
                    Iterator it = downloadItems.iterator();
                    while (it.hasNext()) {
                        registry.addTrackToPlaylist(namedList.name, ((MediaItem2) it.next()).title);
                    }
                } catch (Throwable ignored) {
                    // failures while filling the list are ignored
                }
                return;
            // Action 2 passes the string in second and the list in third to the search controller.
            case 2:
                ((SearchController) first).notifyBatch((String) second, (List) third);
                return;
            // Every action code other than 0, 1 and 2 is a download state update: first is the
            // item, second the new state, third the error.
            default:
                ((DownloadItem) first).setState((DownloadState) second, (DownloadError) third);
                return;
        }
    }
}
