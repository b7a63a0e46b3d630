/*
 * Builds the summary strings for a header: a storage line with a file count and a folder size, and
 * count lines for favourites, search history and search suggestions. Each count is read from a
 * store set into a public field, and each build method dereferences its store directly, so that
 * field must be set first. Attaching to a window calls release on the listener and detaching calls
 * reset2, so the listener must also be set before the view is attached.
 */
package app.ui3;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.browser.SearchController;
import text2.TextBuilder;
import com.rennolix.mp4mp3.videodownloader.R;
import ai.MediaSession;
import ai.ObserverRegistry;
import storage.StorageStats;
import strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SummaryHeaderView extends LinearLayout {
    public View rootView;
    public ObserverRegistry favoritesStore;
    public SearchHistory historyStore;
    public SearchController searchState;
    /**
     * This must be non-null before the view is attached or detached.
     */
    public Resettable listener;
    public MediaSession repository;
    public CardView cardView;
    public TextView primaryText;
    public TextView secondaryText;
    public TextView tertiaryText;
    public TextView quaternaryText;
    public TextView quinaryText;
    public TextView senaryText;
    public TextView septenaryText;
    public TextView octonaryText;
    public TextView nonaryText;
    public TextView denaryText;
    public TextView undenaryText;
    public TextView duodenaryText;

    public final String buildStatsText() {
        long fileCount = AppState.storage.fileCount;
        String title = getContext().getString(R.string.retro_music_player);
        String[] keys = StringDecoder.keys;
        String text = title
                + StringDecoder.decode(-1885968862219380L, keys)
                + getContext().getString(R.string.home_video_list_tile_history);
        // The storage details are appended only when at least one file is counted; otherwise only
        // the title and the history label are returned.
        if (fileCount > 0L) {
            StorageStats storage = AppState.storage;
            // The folder's sizeOf value is divided by 1024 with integer division, so 3000 gives 2.
            long size = storage.sizeOf((File) storage.folder.value) / 1024L;
            // fileCount is cast to int to pick the plural form of the songs label.
            return TextBuilder.start(text)
                    .append(StringDecoder.decode(-1885977452153972L, keys))
                    .append(fileCount)
                    .append(StringDecoder.decode(-1885990337055860L, keys))
                    .append(getContext().getResources().getQuantityString(R.plurals.albumSongs, (int) fileCount))
                    .append(StringDecoder.decode(-1885998926990452L, keys))
                    .append(size)
                    .append(StringDecoder.decode(-1886011811892340L, keys))
                    .toString();
        }
        return text;
    }


    public final String buildFavoritesText() {
        String[] keys = StringDecoder.keys;
        Context context = this.getContext();
        ObserverRegistry favStore = favoritesStore;
        favStore.getClass();
        ArrayList<MediaItem2> favoriteItems = new ArrayList<>();
        // A CopyOnWriteArrayList iterator walks a snapshot, so favourites added during the loop do
        // not disturb it.
        Iterator<String> iterator = ((CopyOnWriteArrayList<String>) favStore.primary).iterator();
        while (iterator.hasNext()) {
            String url = iterator.next();
            MediaSession favoritesSession = (MediaSession) AppServices.sharedService().session;
            MediaItem2 item = favoritesSession.findItem(url);
            // A URL that the session does not know still counts, as a placeholder item, so the
            // text reports every stored favourite.
            if (item == null) {
                item = new MediaItem2(-1L, url, url, StringDecoder.decode(-1712254614965364L, keys), StringDecoder.decode(-1712258909932660L, keys), StringDecoder.decode(-1712263204899956L, keys), StringDecoder.decode(-1712267499867252L, keys), false);
            }
            favoriteItems.add(item);
        }
        // Only the size of the list reaches the string; the collected items are discarded.
        return context.getString(R.string.view_settings_remove_favorite, favoriteItems.size());
    }

    public final String buildHistoryText() {
        Context context = getContext();
        SearchHistory history = historyStore;
        history.getClass();
        // The count is taken from a copy of the history collection.
        ArrayList historyItems = new ArrayList(history.history);
        return context.getString(R.string.view_settings_remove_history, historyItems.size());
    }

    public final String buildSuggestionsText() {
        Context context = getContext();
        SearchController suggestionState = searchState;
        suggestionState.getClass();
        ArrayList<String> suggestionsList = new ArrayList<>((ArrayList<String>) suggestionState.suggestions);
        return context.getString(R.string.view_settings_remove_search_suggestion, suggestionsList.size());
    }

    public final TextView findText(int viewId) {
        // The lookup is scoped to rootView, which must be set before this is called.
        return rootView.findViewById(viewId);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // super runs first on attach and last on detach, so the listener's release and reset2
        // bracket the view's window lifetime.
        listener.release();
    }

    @Override
    public final void onDetachedFromWindow() {
        listener.reset2();
        super.onDetachedFromWindow();
    }

    public SummaryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
