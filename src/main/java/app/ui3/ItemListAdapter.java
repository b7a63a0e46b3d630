/*
 * Binds either video rows or MediaItem2 rows in a RecyclerView, picked by the viewType fixed at
 * construction. matches decides which items this delegate claims, create builds the view and its
 * holder, and bind casts both back and fills them. The items list is the only shared state: send
 * refills it, and every bind reads it. Video rows hand the list to their presenter, and other rows
 * queue the bound item plus the items after it. Until send is called, bind sees an empty list.
 */
package app.ui3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import delegate.ItemDelegate;
import media.StreamType;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends ItemDelegate {
   /**
    * Zero selects VideoCard rows built on VideoRowView, and any other value selects MediaItem2
    * rows built on RowView; matches, bind and create all branch on it the same way.
    */
   public final int viewType;
   /**
    * Raw list of MediaItem2 values, written only by send and read by every bind.
    */
   public final ArrayList items;

   public ItemListAdapter(int viewType) {
      super();
      this.viewType = viewType;
      this.items = new ArrayList<>();
   }

   /**
    * A null item matches neither branch, since instanceof is false for null.
    */
   @Override
   public final boolean matches(Object item) {
      boolean matched;
      switch(this.viewType) {
      case 0:
         matched = item instanceof VideoCard;
         break;
      default:
         matched = item instanceof MediaItem2;
      }

      return matched;
   }

   @Override
   public final void bind(Object item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
      int index = 0;
      ArrayList items = this.items;
      switch(this.viewType) {
      case 0: {
         // These casts rely on create having built this holder and matches having accepted this
         // item; a mismatched pair throws ClassCastException.
         CardRowViewHolder rowHolder = (CardRowViewHolder)holder;
         VideoCard entry = (VideoCard)item;
         VideoRowView rowView = rowHolder.item;
         MediaItem2 video = entry.item;
         View menuButton = rowView.moreButton;
         View mixBadge = rowView.mixBar;
         View detailsView = rowView.duration;
         // Mix items hide the details and menu and show a badge. isMix is set on every bind, so a
         // recycled row does not keep it.
         if(video.type == StreamType.MIX.ordinal()) {
            rowView.isMix = true;
            detailsView.setVisibility(View.GONE);
            mixBadge.setVisibility(View.VISIBLE);
            menuButton.setVisibility(View.GONE);
         } else {
            rowView.isMix = false;
            detailsView.setVisibility(View.VISIBLE);
            mixBadge.setVisibility(View.GONE);
            menuButton.setVisibility(View.VISIBLE);
         }
         rowView.item = video;
         rowView.presenter.onItemsChanged(video, items);
         return;
      }
      default: {
         ItemViewHolder4 rowHolder = (ItemViewHolder4)holder;
         MediaItem2 selected = (MediaItem2)item;
         try {
         } catch (Exception e) {
            e.getStackTrace();
         }
         RowView rowView = rowHolder.adapter;
         // Failures in the scan or in the cast chain down to PlayerControls3 are printed and
         // reported, so bind still returns normally.
         try {
            // Queue the selected item and every item after it
            ArrayList ids = new ArrayList<>();
            // Matching is by reference, so an equal but distinct object is never found and an
            // empty list is queued. Once set, found stays true: with items [A, B, C] and B
            // selected, ids becomes [B.title, C.title].
            boolean found = false;
            for(; index < items.size(); index++) {
               MediaItem2 current = (MediaItem2)items.get(index);
               if(current == selected) {
                  found = true;
               }
               if(found) {
                  ids.add(current.title);
               }
            }
            ((PlayerControls3)((PlaybackBridge)rowView.controller).target).queueItems(selected, ids);
         } catch (Exception e) {
            e.printStackTrace();
            AppUtils.reportError(null, e);
         }
         return;
      }
      }
   }

   @Override
   public final androidx.recyclerview.widget.RecyclerView.ViewHolder create(ViewGroup group) {
      switch(this.viewType) {
      case 0: {
         Context context = group.getContext();
         VideoRowView rowView = new VideoRowView(context);
         // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows fill the list's width and size
         // their height to content.
         rowView.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2));
         return new CardRowViewHolder(rowView);
      }
      default: {
         Context context = group.getContext();
         RowView rowView = new RowView(context, 3);
         rowView.setLayoutParams(new androidx.recyclerview.widget.RecyclerView.LayoutParams(-1, -2));
         return new ItemViewHolder4(rowView);
      }
      }
   }

   /**
    * The list is replaced, and only VideoCard values are kept, as their inner items; other values
    * are dropped. An empty input clears the list.
    */
   public void send(List list) {
      // The list is cleared before the loop, so a null argument throws NullPointerException after
      // the old contents are gone; [card1, "x", card2] becomes [card1.item, card2.item].
      ArrayList items = this.items;
      items.clear();
      for(Object entry : list) {
         if(entry instanceof VideoCard) {
            items.add(((VideoCard)entry).item);
         }
      }
   }
}
