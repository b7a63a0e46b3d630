/*
 * A selectable track group that belongs to a SingleFragment, a MediaViewModel owner and a
 * GroupListener. onStart subscribes to the owner's dataState with an ActionCallback. activate
 * fires any refresh held in refreshPending. getPlayer and getScope expose the owner's fetch
 * session and this item's lifecycle. The static reconcileSelection walks a list of rows and ties
 * each media row to the matching file in a selection, marking whether such a file exists.
 */
package app.media2;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;

import app.handler.ActionCallback;
import app.media3.StreamFetchTask;
import app.media4.MediaFile;
import app.media4.VideoInfo;
import app.resolver.HttpResponse;
import com.common.helper.ext.SingleFragment;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class TrackGroupItem extends TrackListItem {
    public final SingleFragment fragment;
    public final GroupListener listener;
    public String label;
    public boolean refreshPending;
    public VideoInfo info;
    public String serviceId;

    public TrackGroupItem(SingleFragment fragment, MediaViewModel owner, String label, Long key, GroupListener listener) {
        super(owner, key);
        this.fragment = fragment;
        this.label = label;
        this.listener = listener;
    }

    @Override
    public final void activate() {
        super.activate();
        if (this.refreshPending) {
            // The flag is cleared before onRefresh is called, so one pending request leads to
            // exactly one call.
            this.refreshPending = false;
            this.listener.onRefresh();
        }
    }

    @Override
    public final void onStart() {
        MediaViewModel owner = this.owner;
        // Without an owner, or an owner without dataState, nothing is observed. The item itself is
        // passed to observe together with callback code 26.
        if (owner == null) return;
        HttpResponse resp = owner.dataState;
        if (resp == null) return;
        resp.observe(this, new ActionCallback(this, 26));
    }

    @Override
    public final boolean isSelectable() { return true; }

    /** The page's stream fetch; active while it still loads. */
    public final StreamFetchTask getPlayer() {
        // Returns null when there is no owner.
        return this.owner == null ? null : this.owner.session;
    }

    /** The lifecycle that the group's own loads live in. */
    public final Lifecycle getScope() {
        return getLifecycle();
    }

    public static void reconcileSelection(ArrayList selection, List items) {
        int i = 0;
        for (Object obj : items) {
            int idx = i + 1;
            if (i < 0) throw new ArithmeticException(StringDecoder.decode(-2382544391048308L, StringDecoder.table));
            ListItem item = (ListItem) obj;
            // Only view type 1 rows are media rows; headers, which are type 0, are left untouched.
            if (item.viewType == 1) {
                MediaItem2 mi = (MediaItem2) item;
                MediaFile current = mi.format;
                MediaFile match = null;
                for (Object o : selection) {
                    MediaFile candidate = (MediaFile) o;
                    // A selected file matches only when both path and mediaId are equal, and the
                    // first match wins. TextUtils.equals treats two nulls as equal.
                    if (TextUtils.equals(candidate.path, current.path) && TextUtils.equals(candidate.mediaId, current.mediaId)) {
                        match = candidate;
                        break;
                    }
                }
                // On a match the row takes the selected instance and is marked available. Without
                // a match it keeps its own format but becomes unavailable, as happens for every
                // row when the selection is empty.
                if (match != null) mi.format = match;
                mi.available = match != null;
            }
            i = idx;
        }
    }
}
