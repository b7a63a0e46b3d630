/*
 * Receives values delivered to the home activity, and the mode sets how each value is read. Mode 0
 * reads the value as a search page result: it hides the loading view and fills the video adapter
 * or redraws it. Any other mode reads the value as an event and refreshes the playback
 * controller's queue when both the controller and its queue exist.
 */
package app.ui3;

import android.view.View;

import app.core.PlaybackController;
import app.list.event.Event;
import com.rennolix.mp4mp3.app.HomeActivity;
import functions.ValueConsumer;
import app.queue.PlayerState2;
import results.PageResult;
import search.SearchPageResult;

import java.util.ArrayList;
import java.util.List;

public final class ActivityConsumer implements ValueConsumer {
    public final int mode;
    public final HomeActivity activity;

    public ActivityConsumer(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                PageResult fVar = (SearchPageResult) obj;
                androidx.fragment.app.Fragment fragment = HomeActivity.activeFragment;
                this.activity.getClass();
                fVar.getClass();
                this.activity.loadingView.setVisibility(View.GONE);
                // New items are added only when the adapter starts empty; when it already holds
                // items, the page's items are not merged and the list is just redrawn.
                if (this.activity.videoAdapter.items.isEmpty()) {
                    if (!fVar.getItems().isEmpty()) {
                        VideoListAdapter aVar = this.activity.videoAdapter;
                        List e = fVar.getItems();
                        aVar.getClass();
                        ArrayList items = aVar.items;
                        if (e != null) {
                            // The old size, taken before addAll, marks where the inserted range
                            // starts: 0 existing items and a page of 20 send
                            // notifyItemRangeInserted(0, 20).
                            int size = items.size();
                            items.addAll(e);
                            aVar.notifyItemRangeInserted(size, e.size());
                        }
                    } else {
                        VideoListAdapter aVar2 = this.activity.videoAdapter;
                        ArrayList arrayList = aVar2.items;
                        if (!arrayList.isEmpty()) {
                            arrayList.clear();
                            aVar2.notifyDataSetChanged();
                        }
                    }
                } else {
                    this.activity.videoAdapter.notifyDataSetChanged();
                }
                return;
            default:
                Event event = (Event) obj;
                PlaybackController cVar = this.activity.playbackController;
                // A missing controller or queue is not an error; the event is simply dropped and
                // nothing is refreshed.
                if (cVar != null) {
                    PlayerState2 playerState2 = cVar.queue;
                    if (playerState2 != null) {
                        playerState2.refresh();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
