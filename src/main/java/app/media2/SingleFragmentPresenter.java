/*
 * Redraws a SingleFragment from its presenter's data. refresh sets the title, picks one of four
 * image layouts by how many image sources entries holds, and fills or hides the track list;
 * onRefresh only updates the title; accept reacts to events with code 1127. Each view reference is
 * null-checked, so views not yet bound are skipped one by one instead of failing.
 */
package app.media2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import events.Consumer2;
import app.extractor.TimedEvent;
import views.ViewUtils;

import com.common.helper.RoundCornerImageView;
import com.common.helper.ext.SingleFragment;

import java.util.ArrayList;
import java.util.List;

public final class SingleFragmentPresenter implements GroupListener, Refreshable, Consumer2 {
  /**
   * Source of every view and of the presenter that all three methods read.
   */
  public final SingleFragment fragment;

  public SingleFragmentPresenter(SingleFragment singleFragment) {
    this.fragment = singleFragment;
  }

  @Override public void refresh() {
    SingleFragment fragment = this.fragment;
    // A null title leaves the current text in place.
    String title = fragment.getOrCreatePresenter().title;
    if (title != null) {
      TextView titleView = fragment.titleView;
      if (titleView != null) {
        titleView.setText(title);
      }
    }
    List<String> list = fragment.getOrCreatePresenter().entries;    
    // A null entries list counts as empty and takes the no-image layout.
    int size = list != null ? list.size() : 0;
    // The layout depends on the number of images: none, one, two, or three and more.
    if (size == 0) {
      // No images: only the poster slot and the description are visible, and the poster becomes an
      // empty 130 by 72 dp box.
      View posterView = fragment.posterImage;
      if (posterView != null) {
        posterView.setVisibility(View.VISIBLE);
      }
      // INVISIBLE keeps the slot's space in the layout, while the GONE used below removes it.
      AppCompatImageView backdropView = fragment.backdropImage;
      if (backdropView != null) {
        backdropView.setVisibility(View.INVISIBLE);
      }
      AppCompatImageView thumbnailView = fragment.thumbnailImage;
      if (thumbnailView != null) {
        thumbnailView.setVisibility(View.INVISIBLE);
      }
      View descView = fragment.descriptionView;
      if (descView != null) {
        descView.setVisibility(View.VISIBLE);
      }
      AppCompatImageView iconView = fragment.iconImage;
      if (iconView != null) {
        iconView.setVisibility(View.GONE);
      }
      AppCompatImageView badgeView = fragment.badgeImage;
      if (badgeView != null) {
        badgeView.setVisibility(View.GONE);
      }
      View posterView2 = fragment.posterImage;
      ViewGroup.LayoutParams posterLayout = posterView2 != null ? posterView2.getLayoutParams() : null;
      RelativeLayout.LayoutParams posterMarginParams = posterLayout instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) posterLayout : null;
      // One 16 dp value gives both the start and top margin of the poster.
      int dp = ViewUtils.dpToPx(16, fragment.getContext());
      if (posterMarginParams != null) {
        posterMarginParams.setMarginStart(dp);
      }
      if (posterMarginParams != null) {
        posterMarginParams.topMargin = dp;
      }
      if (posterMarginParams != null) {
        posterMarginParams.width = ViewUtils.dpToPx(130, fragment.getContext());
      }
      if (posterMarginParams != null) {
        posterMarginParams.height = ViewUtils.dpToPx(72, fragment.getContext());
      }
      AppCompatImageView posterImage = fragment.posterImage;
      if (posterImage != null) {
        // Clearing the drawable removes any image left by an earlier refresh that had entries.
        posterImage.setImageDrawable(null);
      }
      View footerView = fragment.footerView;
      ViewGroup.LayoutParams footerLayout = footerView != null ? footerView.getLayoutParams() : null;
      RelativeLayout.LayoutParams footerMarginParams = footerLayout instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) footerLayout : null;
      if (footerMarginParams != null) {
        // Footer top margin by layout: 13 dp with no images, 16 dp with one, 29 dp with two, 34 dp
        // with three or more.
        footerMarginParams.topMargin = ViewUtils.dpToPx(13, fragment.getContext());
      }
      // Only the no-image and one-image branches unbind the fragment's items.
      fragment.unbindItems();
      View descView2 = fragment.descriptionView;
      if (descView2 != null) {
        // The description shown at the start of this branch ends up INVISIBLE, keeping its space.
        descView2.setVisibility(View.INVISIBLE);
      }
    } else if (size == 1) {
      // One image: the same visibility, margins and 130 by 72 dp poster box as the empty case,
      // plus rounded corners and a container as wide as the poster.
      View poster1 = fragment.posterImage;
      if (poster1 != null) {
        poster1.setVisibility(View.VISIBLE);
      }
      AppCompatImageView backdrop1 = fragment.backdropImage;
      if (backdrop1 != null) {
        backdrop1.setVisibility(View.INVISIBLE);
      }
      AppCompatImageView thumbnail1 = fragment.thumbnailImage;
      if (thumbnail1 != null) {
        thumbnail1.setVisibility(View.INVISIBLE);
      }
      View desc1 = fragment.descriptionView;
      if (desc1 != null) {
        desc1.setVisibility(View.VISIBLE);
      }
      AppCompatImageView icon1 = fragment.iconImage;
      if (icon1 != null) {
        icon1.setVisibility(View.GONE);
      }
      AppCompatImageView badge1 = fragment.badgeImage;
      if (badge1 != null) {
        badge1.setVisibility(View.GONE);
      }
      RoundCornerImageView posterView3 = fragment.posterImage;
      if (posterView3 != null) {
        // 6 - 2 gives a 4 dp corner radius, the same radius in every branch that rounds corners.
        posterView3.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      View poster2 = fragment.posterImage;
      ViewGroup.LayoutParams posterLayout2 = poster2 != null ? poster2.getLayoutParams() : null;
      RelativeLayout.LayoutParams posterMarginParams2 = posterLayout2 instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) posterLayout2 : null;
      int dp2 = ViewUtils.dpToPx(16, fragment.getContext());
      if (posterMarginParams2 != null) {
        posterMarginParams2.setMarginStart(dp2);
      }
      if (posterMarginParams2 != null) {
        posterMarginParams2.topMargin = dp2;
      }
      if (posterMarginParams2 != null) {
        posterMarginParams2.width = ViewUtils.dpToPx(130, fragment.getContext());
      }
      if (posterMarginParams2 != null) {
        posterMarginParams2.height = ViewUtils.dpToPx(72, fragment.getContext());
      }
      View footer1 = fragment.footerView;
      ViewGroup.LayoutParams footerLayout2 = footer1 != null ? footer1.getLayoutParams() : null;
      RelativeLayout.LayoutParams footerMarginParams2 = footerLayout2 instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) footerLayout2 : null;
      if (footerMarginParams2 != null) {
        footerMarginParams2.topMargin = ViewUtils.dpToPx(16, fragment.getContext());
      }
      View container = fragment.containerLayout;
      ViewGroup.LayoutParams containerLayout = container != null ? container.getLayoutParams() : null;
      RelativeLayout.LayoutParams containerMarginParams = containerLayout instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) containerLayout : null;
      if (containerMarginParams != null) {
        containerMarginParams.width = ViewUtils.dpToPx(130, fragment.getContext());
      }
      fragment.unbindItems();
      View desc2 = fragment.descriptionView;
      if (desc2 != null) {
        desc2.setVisibility(View.INVISIBLE);
      }
      // size is exactly 1 here, so index 0 exists; only the poster is loaded.
      app.util4.ViewUtils.Companion.loadImageWithPlaceholder(fragment.posterImage, list.get(0), null);
    } else if (size != 2) {
      // Three or more images: poster, backdrop, thumbnail, icon and badge all show and the
      // description is removed. Only the first three entries load, so a fourth or later is
      // ignored.
      View poster3 = fragment.posterImage;
      if (poster3 != null) {
        poster3.setVisibility(View.VISIBLE);
      }
      AppCompatImageView backdrop2 = fragment.backdropImage;
      if (backdrop2 != null) {
        backdrop2.setVisibility(View.VISIBLE);
      }
      AppCompatImageView thumbnail2 = fragment.thumbnailImage;
      if (thumbnail2 != null) {
        thumbnail2.setVisibility(View.VISIBLE);
      }
      View desc3 = fragment.descriptionView;
      if (desc3 != null) {
        desc3.setVisibility(View.GONE);
      }
      AppCompatImageView icon2 = fragment.iconImage;
      if (icon2 != null) {
        icon2.setVisibility(View.VISIBLE);
      }
      AppCompatImageView badge2 = fragment.badgeImage;
      if (badge2 != null) {
        badge2.setVisibility(View.VISIBLE);
      }
      RoundCornerImageView posterView4 = fragment.posterImage;
      if (posterView4 != null) {
        posterView4.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      RoundCornerImageView backdropView2 = fragment.backdropImage;
      if (backdropView2 != null) {
        backdropView2.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      RoundCornerImageView thumbnailView2 = fragment.thumbnailImage;
      if (thumbnailView2 != null) {
        thumbnailView2.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      RoundCornerImageView iconView2 = fragment.iconImage;
      if (iconView2 != null) {
        iconView2.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      RoundCornerImageView badgeView2 = fragment.badgeImage;
      if (badgeView2 != null) {
        badgeView2.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      View footer2 = fragment.footerView;
      ViewGroup.LayoutParams footerLayout3 = footer2 != null ? footer2.getLayoutParams() : null;
      RelativeLayout.LayoutParams footerMarginParams3 = footerLayout3 instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) footerLayout3 : null;
      if (footerMarginParams3 != null) {
        footerMarginParams3.topMargin = ViewUtils.dpToPx(34, fragment.getContext());
      }
      // The poster, backdrop and thumbnail take entries 0, 1 and 2 in that order.
      app.util4.ViewUtils.Companion.loadImageWithPlaceholder(fragment.posterImage, list.get(0), null);
      app.util4.ViewUtils.Companion.loadImageWithPlaceholder(fragment.backdropImage, list.get(1), null);
      app.util4.ViewUtils.Companion.loadImageWithPlaceholder(fragment.thumbnailImage, list.get(2), null);
    } else {
      // Exactly two images: poster and backdrop show and load entries 0 and 1, the thumbnail stays
      // INVISIBLE, the badge is removed and the icon shows.
      View poster4 = fragment.posterImage;
      if (poster4 != null) {
        poster4.setVisibility(View.VISIBLE);
      }
      AppCompatImageView backdrop3 = fragment.backdropImage;
      if (backdrop3 != null) {
        backdrop3.setVisibility(View.VISIBLE);
      }
      AppCompatImageView thumbnail3 = fragment.thumbnailImage;
      if (thumbnail3 != null) {
        thumbnail3.setVisibility(View.INVISIBLE);
      }
      View desc4 = fragment.descriptionView;
      if (desc4 != null) {
        desc4.setVisibility(View.GONE);
      }
      AppCompatImageView icon3 = fragment.iconImage;
      if (icon3 != null) {
        icon3.setVisibility(View.VISIBLE);
      }
      AppCompatImageView badge3 = fragment.badgeImage;
      if (badge3 != null) {
        badge3.setVisibility(View.GONE);
      }
      RoundCornerImageView posterView5 = fragment.posterImage;
      if (posterView5 != null) {
        posterView5.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      RoundCornerImageView backdropView3 = fragment.backdropImage;
      if (backdropView3 != null) {
        backdropView3.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      RoundCornerImageView iconView3 = fragment.iconImage;
      if (iconView3 != null) {
        iconView3.setCornerRadius(ViewUtils.dpToPx(6 - 2, fragment.getContext()));
      }
      View poster5 = fragment.posterImage;
      ViewGroup.LayoutParams posterLayout3 = poster5 != null ? poster5.getLayoutParams() : null;
      RelativeLayout.LayoutParams posterMarginParams3 = posterLayout3 instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) posterLayout3 : null;
      // This layout moves the poster to a 28 dp start and 21 dp top margin; width and height keep
      // whatever values they already had.
      if (posterMarginParams3 != null) {
        posterMarginParams3.setMarginStart(ViewUtils.dpToPx(28, fragment.getContext()));
      }
      if (posterMarginParams3 != null) {
        posterMarginParams3.topMargin = ViewUtils.dpToPx(21, fragment.getContext());
      }
      View footer3 = fragment.footerView;
      ViewGroup.LayoutParams footerLayout4 = footer3 != null ? footer3.getLayoutParams() : null;
      RelativeLayout.LayoutParams footerMarginParams4 = footerLayout4 instanceof RelativeLayout.LayoutParams ? 
      (RelativeLayout.LayoutParams) footerLayout4 : null;
      if (footerMarginParams4 != null) {
        footerMarginParams4.topMargin = ViewUtils.dpToPx(29, fragment.getContext());
      }
      app.util4.ViewUtils.Companion.loadImageWithPlaceholder(fragment.posterImage, list.get(0), null);
      app.util4.ViewUtils.Companion.loadImageWithPlaceholder(fragment.backdropImage, list.get(1), null);
    }
    // A non-empty tracks list shows the recycler and replaces the adapter's rows; a null or empty
    // one hides the recycler.
    List<ListItem> list2 = fragment.getOrCreatePresenter().tracks;
    if (list2 != null && !list2.isEmpty()) {
      View recyclerView = fragment.recyclerView;
      if (recyclerView != null) {
        recyclerView.setVisibility(View.VISIBLE);
      }
      RecyclerView recyclerView2 = fragment.recyclerView;
      if (recyclerView2 != null) {
        RecyclerView.Adapter adapter = recyclerView2.getAdapter();
        if (adapter != null) {
          // The cast expects an ItemAdapter; another adapter type throws ClassCastException.
          ItemAdapter itemAdapter = (ItemAdapter) adapter;
          ArrayList<ListItem> itemsList = itemAdapter.items;
          // Clearing then adding copies the references, so later changes to the presenter's tracks
          // list reach the adapter only on the next refresh.
          itemsList.clear();
          itemsList.addAll(list2);
          itemAdapter.notifyDataSetChanged();
        }
      }
    } else {
      View recyclerView3 = fragment.recyclerView;
      if (recyclerView3 != null) {
        recyclerView3.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Title-only update; images, layout and tracks stay as they are.
   */
  @Override public void onRefresh() {
    SingleFragment fragment = this.fragment;
    String title = fragment.getOrCreatePresenter().title;
    if (title != null) {
      TextView titleView = fragment.titleView;
      if (titleView != null) {
        titleView.setText(title);
      }
    }
  }

  @Override public void accept(Object obj) {
    // Every event object is cast to TimedEvent, so any other type throws ClassCastException; codes
    // other than 1127 are ignored.
    if (((TimedEvent) obj).code == 1127) {
      SingleFragment fragment = this.fragment;
      BooleanHolder urlSource = fragment.getUrlSource();
      fragment.getContext();
      urlSource.getClass();
    }
  }
}
