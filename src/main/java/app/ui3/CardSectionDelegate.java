/*
 * Adapts LabeledList or PathState rows into horizontal strips of video cards inside a
 * RecyclerView, depending on the sectionType fixed at construction. create builds a
 * ShortsHorizontalView and wraps it in a ListItemHolder. bind then sets the strip's title and
 * fills its PlaylistAdapter with at most fifty VideoCard wrappers. matches, bind and create all
 * branch on the same sectionType, so a delegate built with 0 handles only LabeledList, and any
 * other value handles only PathState.
 */
package app.ui3;

import android.content.Context;
import android.view.ViewGroup;

import app.ui.LabeledList;
import app.ui.PathState;
import app.ui.PlaylistAdapter;
import app.ui.ShortsHorizontalView;
import com.rennolix.mp4mp3.videodownloader.R;
import delegate.ItemDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CardSectionDelegate extends ItemDelegate {
    public final ObservableState section;

    @Override
    public final boolean matches(Object o) {
        // Any value other than 0 selects PathState, not just 1, so matches and the casts in bind
        // always agree on the item type.
        switch (this.sectionType) {
            case 0:
                return o instanceof LabeledList;
            default:
                return o instanceof PathState;
        }
    }

    @Override
    public final void bind(Object obj, androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        switch (this.sectionType) {
            case 0: {
                // The cast assumes the holder came from this delegate's create. cardState records
                // which item the strip is now showing.
                ListItemHolder carouselHolder = (ListItemHolder) viewHolder;
                LabeledList carouselItem = (LabeledList) obj;
                ShortsHorizontalView view = carouselHolder.view;
                PlaylistAdapter carouselAdapter = view.adapter;
                view.cardState = carouselItem;
                // getClass() acts as a null check: a null item throws NullPointerException here,
                // before the title or the cards are touched.
                carouselItem.getClass();
                view.titleView.setText(carouselItem.name);
                // The items are copied, so the size check and the subList below work on a snapshot
                // and not on the item's own list.
                ArrayList items = new ArrayList<>(carouselItem.items);
                int count = items.size();
                // There are three cases. An empty list clears the strip, fewer than 50 items wraps
                // every one, and 50 or more wraps only the first 50; for example, 73 items give
                // cards for indices 0 to 49.
                if (count == 0) {
                    carouselAdapter.setItems(Collections.emptyList());
                } else if (count < 50) {
                    ArrayList videoItems = new ArrayList<>();
                    for (MediaItem2 key : (ArrayList<MediaItem2>) items) {
                        videoItems.add(new VideoCard(key));
                    }
                    carouselAdapter.setItems(videoItems);
                } else {
                    // subList(0, 50) is a view of the copy, so the item's source list is never
                    // sliced.
                    List localEntry = items.subList(0, 50);
                    ArrayList videoItems = new ArrayList<>();
                    for (MediaItem2 key : (List<MediaItem2>) localEntry) {
                        videoItems.add(new VideoCard(key));
                    }
                    carouselAdapter.setItems(videoItems);
                }
                break;
            }
            default: {
                // This repeats the capping logic of case 0, but stores the item in the view's
                // section field and takes the title from pathState.title.
                ListItemHolder listHolder = (ListItemHolder) viewHolder;
                PathState pathState = (PathState) obj;
                ShortsHorizontalView view2 = listHolder.view;
                PlaylistAdapter adapter = view2.adapter;
                view2.section = pathState;
                pathState.getClass();
                view2.titleView.setText(pathState.title);
                ArrayList entries = new ArrayList<>(pathState.items);
                int length = entries.size();
                if (length == 0) {
                    adapter.setItems(Collections.emptyList());
                } else if (length < 50) {
                    ArrayList itemList = new ArrayList<>();
                    for (MediaItem2 entry : (ArrayList<MediaItem2>) entries) {
                        itemList.add(new VideoCard(entry));
                    }
                    adapter.setItems(itemList);
                } else {
                    List firstChunk = entries.subList(0, 50);
                    ArrayList itemList = new ArrayList<>();
                    for (MediaItem2 entry : (List<MediaItem2>) firstChunk) {
                        itemList.add(new VideoCard(entry));
                    }
                    adapter.setItems(itemList);
                }
                break;
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder create(ViewGroup parent) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder listHolder;
        switch (this.sectionType) {
            case 0:
                Context context = parent.getContext();
                // The boolean argument is the only difference between the two kinds of view.
                ShortsHorizontalView annotatedView = new ShortsHorizontalView(context, false);
                // The width is -1 (MATCH_PARENT) and the height is -2 (WRAP_CONTENT), and the top
                // margin is R.dimen.default_space converted to pixels; the default branch builds
                // the same layout.
                ViewGroup.MarginLayoutParams params = new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2);
                params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.default_space), 0, 0);
                annotatedView.setLayoutParams(params);
                androidx.recyclerview.widget.RecyclerView.Adapter videoAdapter = annotatedView.adapter;
                videoAdapter.getClass();
                // The new strip's adapter is refreshed before the holder is handed to
                // RecyclerView.
                videoAdapter.notifyDataSetChanged();
                listHolder = new ListItemHolder(annotatedView);
                break;
            default:
                Context ctx = parent.getContext();
                // Passing true here, against false in case 0, selects the PathState flavour of the
                // view.
                ShortsHorizontalView view = new ShortsHorizontalView(ctx, true);
                ViewGroup.MarginLayoutParams lp = new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2);
                lp.setMargins(0, ctx.getResources().getDimensionPixelSize(R.dimen.default_space), 0, 0);
                view.setLayoutParams(lp);
                androidx.recyclerview.widget.RecyclerView.Adapter adapter = view.adapter;
                adapter.getClass();
                adapter.notifyDataSetChanged();
                listHolder = new ListItemHolder(view);
                break;
        }
        return listHolder;
    }

    /**
     * A value of 0 selects the LabeledList variant, and any other value the PathState variant; it
     * is final, so one delegate never switches.
     */
    public final int sectionType;

    public CardSectionDelegate(ObservableState controller, int sectionType) {
        super();
        this.sectionType = sectionType;
        this.section = controller;
    }
}
