/*
 * Loads a MediaItem2 by id, first from the static service store, otherwise by an okhttp request
 * whose parsed result is stored; failures return placeholder items or null. updateLoadedInfo runs
 * on the handler's thread, reposting itself there when needed, then drops the title from
 * pendingIds and updates matching presenters in pendingList. service, httpClient and mainHandler
 * must be set before either method runs.
 */
package app.ui3;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;

import app.worker.DispatchTask;
import ai.MediaSession;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import strings.StringDecoder;

public final class VideoInfoLoader {

    public static MediaSession service;
    public static OkHttpClient httpClient;
    public static MediaStreamHelper mainHandler;
    public static final ArrayList pendingList = new ArrayList<>();
    public static final ArrayList pendingIds = new ArrayList<>();

    public static MediaItem2 load(String id) {
        String[] table = StringDecoder.table;
        AppUtils2.requireNonNullArg(id);
        // A stored item returns at once with no network call; items parsed below are inserted, so
        // later loads of that id end here.
        MediaItem2 cached = service.findById(id);
        if (cached != null) {
            return cached;
        }
        Response response;
        try {
            // execute() is okhttp's synchronous call and blocks the calling thread until a
            // response or failure.
            response = httpClient.newCall(new Request.Builder()
                    .url(StringDecoder.lookup(-1917785979948148L, table) + AppEndpoints.getSecondaryEndpoint() + StringDecoder.lookup(-1917841814522996L, table) + id)
                    .header(StringDecoder.lookup(-1917884764195956L, table), AppEndpoints.getPrimaryEndpoint()).build()).execute();
        } catch (IOException e) {
            AppUtils2.closeQuietly(null, null);
            // A network IOException gives a placeholder with -1, the id as second and third
            // arguments and false; it is not stored.
            return new MediaItem2(-1L, id, id, StringDecoder.lookup(-1917966368574580L, table), StringDecoder.lookup(-1917970663541876L, table),
                    StringDecoder.lookup(-1917974958509172L, table), StringDecoder.lookup(-1917979253476468L, table), false);
        } catch (Throwable th) {
            AppUtils2.closeQuietly(null, null);
            return null;
        }
        MediaItem2 parsed = null;
        try {
            ResponseBody body = response.body();
            if (body != null) {
                parsed = AppUtils2.parseStreamInfo(id, body.string());
                if (parsed != null) {
                    service.insert(parsed);
                    AppUtils2.closeQuietly(body, response);
                    return parsed;
                }
            }
            AppUtils2.closeQuietly(body, response);
            // Reached when the body or the parse result is null; the placeholder is not stored, so
            // the next load retries.
            return new MediaItem2(-1L, id, id, StringDecoder.lookup(-1917932008836212L, table), StringDecoder.lookup(-1917936303803508L, table),
                    StringDecoder.lookup(-1917940598770804L, table), StringDecoder.lookup(-1917944893738100L, table), false);
        } catch (IOException e) {
            AppUtils2.closeQuietly(null, response);
            return new MediaItem2(-1L, id, id, StringDecoder.lookup(-1917949188705396L, table), StringDecoder.lookup(-1917953483672692L, table),
                    StringDecoder.lookup(-1917957778639988L, table), StringDecoder.lookup(-1917962073607284L, table), false);
        } catch (Throwable th) {
            AppUtils2.closeQuietly(null, response);
            AppUtils2.closeQuietly(null, null);
            // parsed is null here unless parsing succeeded and a later step such as insert threw.
            return parsed;
        }
    }

    public static void updateLoadedInfo(String title, MediaItem2 item) {
        // Off the handler's thread, posts a DispatchTask (code 24) with the same title and item
        // and returns without touching either list.
        if (!mainHandler.isCurrentThread()) {
            MediaStreamHelper helper = mainHandler;
            DispatchTask task = new DispatchTask(title, item, 24, false);
            ((Handler) helper.source).post(task);
            return;
        }
        synchronized (pendingIds) {
            pendingIds.remove(title);
        }
        synchronized (pendingList) {
            for (ComponentHolder entry : (ArrayList<ComponentHolder>) pendingList) {
                VideoItemPresenter presenter = entry.source;
                MediaItem2 current = presenter.item;
                // Matches on the item's title, so every pending presenter with that title gets the
                // new item and redraws.
                if (current != null && title.equals(current.title)) {
                    presenter.item = item;
                    presenter.refreshView();
                }
            }
        }
    }
}
