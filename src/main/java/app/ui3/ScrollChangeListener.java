/*
 * Reacts to scroll changes of a list inside the target view by loading more items once the list
 * reaches its bottom. The mode chooses the target type. Mode 0 treats it as a DetailPlayerView and
 * pages its related list through a LoadPlaylistTask. Mode 1 only reads the related list's scroll
 * edges. Any other value treats it as a HomeVideoListView and asks HomeActivity for the next
 * search page. Both loading paths show a bottom progress view before the load starts.
 */
package app.ui3;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.avatar.ResultBuilder;
import com.grack.nanojson.JsonObject;
import app.text.StringDecoder;

import java.util.HashMap;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * Fixed per listener; the cast of target in onScrollChanged depends on it, so a mismatched
     * pair throws ClassCastException.
     */
    public final int mode;
    public final ViewGroup target;

    public ScrollChangeListener(ViewGroup target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public void onScrollChanged() {
        switch (mode) {
            case 0: {
                DetailPlayerView self = (DetailPlayerView) target;

                // canScrollVertically(1) being false means the list cannot move further down, so
                // its end is shown. Loading also needs a current video and more than eight related
                // items.
                if (!self.relatedRecyclerView.canScrollVertically(1)
                        && self.videoItem != null&&self.relatedAdapter.getItemCount()>8) {
                    // Requiring that the list can still scroll up keeps a list that fits on
                    // screen, which sits at both ends at once, from starting a load.
                    if (self.relatedRecyclerView.getVisibility()==View.VISIBLE &&  self.relatedRecyclerView.canScrollVertically(-1)) {
                        self.relatedBottomProgress.setVisibility(View.VISIBLE);
                        // The task carries this view and the current video's url, and it is
                        // executed whether or not the token refresh below applies.
                        LoadPlaylistTask task = new LoadPlaylistTask(0);
                        task.fragment = self;
                        task.url = self.videoItem.url;
                        JsonObject loadedJson = ResultBuilder.root;
                        String currentValue;

                        // The token refresh runs only when the shared ResultBuilder.root JSON
                        // exists and the task has a next url.
                        if (loadedJson != null && task.nextUrl!=null) {
                            String StringDecoded1 = StringDecoder.decode(
                            -1707152193817716L,
                            StringDecoder.table);

                            JsonObject childObj = loadedJson.getObject(
                            StringDecoded1);


                            String StringDecoded3 = StringDecoder.decode(
                            -1707242388130932L,
                            StringDecoder.table);

                            JsonObject grandchildObj = childObj.getObject(
                            StringDecoded3);


                            String StringDecoded5 = StringDecoder.decode(
                            -1707328287476852L,
                            StringDecoder.table);

                            grandchildObj.getString(
                            StringDecoded5,
                             null);


                            String StringDecoded7 = StringDecoder.decode(
                            -1707354057280628L,
                            StringDecoder.table);

                            // currentValue comes from the child object and is null when the key is
                            // absent.
                            currentValue = childObj.getString(
                            StringDecoded7,
                             null);

                            if (self.videoRequest.token!=currentValue){
                                // When the token differs, videoRequest is rebuilt from the next
                                // url and the shared JSON root before the task runs.
                                self.videoRequest= DetailPlayerView.parseChannelInfo(
                                        task.nextUrl,ResultBuilder.root);
                            }
                        }

                        task.execute();
                    }
                }

                // Once the list is back at its top, the content layout is shown again.
                if (!self.relatedRecyclerView.canScrollVertically(-1)) {
                    self.contentRootLayout.setVisibility(View.VISIBLE);

                }
            }
            break;
            case 1: {
                DetailPlayerView self = (DetailPlayerView) target;

                boolean isBottomReached = !self.relatedRecyclerView.canScrollVertically(1);

                boolean isTopReached = !self.relatedRecyclerView.canScrollVertically(-1);

            }
                break;
            default: {

                HomeVideoListView self = (HomeVideoListView) target;

                // The same bottom-reached test as mode 0, applied to the search list, which must
                // also be visible.
                if (!self.searchList.canScrollVertically(1)
                        && self.searchList.getVisibility() == View.VISIBLE) {

                    // Paging is also gated by the loadMoreEnabled flag on the single HomeActivity
                    // instance.
                    if (
                            HomeActivity.instance.loadMoreEnabled &&
                                    self.searchList.getVisibility() == View.VISIBLE) {
                        self.bottomProgress.setVisibility(View.VISIBLE);

                        HomeActivity activity = HomeActivity.instance;
                        boolean searchRequest = !AppUtils2.equalsSafe(
                                activity.getHomeState().search.currentQuery,
                                HomeActivity.instance.getHomeState().search.previousQuery

                        );
                        HashMap<String, Playlist> normalMap =
                                activity.playlistCache;
                        String s = null;
                        // The cache key is the page index followed by the page key; for example,
                        // index 2 and key "q" give "2q". With no page key, s stays null and no
                        // load happens.
                        if (activity.pageKey != null)
                            s =
                                    String.valueOf(activity.pageIndex) + activity.pageKey;
                        // Only a cached playlist of type 2 for the current key triggers loading
                        // page index + 1 with the same page key.
                        if (activity.pageKey != null
                                && normalMap.containsKey(s) && normalMap.get(s).type == 2
                        ) {
                            activity.loadPage(
                                    activity.pageIndex + 1,

                                    activity.pageKey
                            );
                        }
                    }
                }
                self.searchList.canScrollVertically(-1);
            }
            break;
        }

    }
}
