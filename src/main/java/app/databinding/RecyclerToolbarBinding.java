/*
 * One class serves at least four layouts, numbered 0 to 3 in variant, with most fields typed View
 * or Object so that each variant can store different classes. bind looks up the views of the
 * CoordinatorLayout list screen by id and builds variant 3, throwing with the resource name of the
 * first id whose lookup returns null. Two more constructors fix variants 1 and 3, and a general
 * one takes the variant from the caller. getRoot casts the root back to the class each variant
 * expects.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import logging.ErrorLogger;

import code.neon.app.musicplayer.views.insets.InsetsRecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.rennolix.mp4mp3.videodownloader.R;

public final class RecyclerToolbarBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final View rootView;

  /**
   * Object because variant 1 stores a nested PlaybackControlsBinding here, while variant 3 stores
   * the CoordinatorLayout root again.
   */
  public final Object recyclerContainer;

  public final View emptyContainer;

  public final View emptyEmoji;

  public final View appBarView;

  public final View emptyText;

  /**
   * Object because variant 1 stores a MaterialTextView and variant 3 a CircularProgressIndicator;
   * the general constructor accepts any Object.
   */
  public final Object progressIndicator;

  public final View recyclerView;

  public final View toolbarView;

  /**
   * General constructor with a caller-chosen variant. Here emptyText must be an ImageView, unlike
   * the MaterialTextView the other constructors store.
   */
  public RecyclerToolbarBinding(View rootView, View recyclerContainer, View emptyContainer,
      View emptyEmoji, View appBarView, ImageView emptyText, Object progressIndicator,
      View recyclerView, View toolbarView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerContainer = recyclerContainer;
    this.emptyContainer = emptyContainer;
    this.emptyEmoji = emptyEmoji;
    this.appBarView = appBarView;
    this.emptyText = emptyText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }

  /**
   * Looks up each required view in turn and stops at the first null, so later ids are never
   * queried once one is missing.
   */
  public static RecyclerToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarView = (AppBarLayout) ErrorLogger.findChildView(id, rootView);
      if (appBarView == null) {
        break missingId;
      }

      // The root itself is reused as the container rather than looked up, and the cast throws
      // ClassCastException if the root is not a CoordinatorLayout.
      CoordinatorLayout recyclerContainer = (CoordinatorLayout) rootView;

      id = R.id.empty;
      LinearLayout emptyContainer = (LinearLayout) ErrorLogger.findChildView(id, rootView);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.emptyEmoji;
      MaterialTextView emptyEmoji = (MaterialTextView) ErrorLogger.findChildView(id, rootView);
      if (emptyEmoji == null) {
        break missingId;
      }

      id = R.id.emptyText;
      MaterialTextView emptyText = (MaterialTextView) ErrorLogger.findChildView(id, rootView);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator =
          (CircularProgressIndicator) ErrorLogger.findChildView(id, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      InsetsRecyclerView recyclerView = (InsetsRecyclerView) ErrorLogger.findChildView(id, rootView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbarView = (MaterialToolbar) ErrorLogger.findChildView(id, rootView);
      if (toolbarView == null) {
        break missingId;
      }

      // The toolbar container must exist for bind to succeed, but it is only checked, not stored
      // in the binding.
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = (FrameLayout) ErrorLogger.findChildView(id, rootView);
      if (toolbarContainer == null) {
        break missingId;
      }

      // These arguments match the variant 3 constructor, with the root passed twice: once as
      // rootView and once as recyclerContainer.
      return new RecyclerToolbarBinding(recyclerContainer, appBarView, recyclerContainer,
          emptyContainer, emptyEmoji, emptyText, progressIndicator, recyclerView, toolbarView);
    }
    // id holds the last id assigned before the break, so the message names exactly the lookup that
    // failed, for example R.id.emptyText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variant 0 returns the root uncast, so any View is accepted there; variant 3 and any number
    // above 2 fall to the CoordinatorLayout cast.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (CoordinatorLayout) rootView;
    }
  }

  /**
   * Variant 1, rooted at a LinearLayout. recyclerView holds an image view and recyclerContainer a
   * nested PlaybackControlsBinding, and most remaining fields hold text views.
   */
  public RecyclerToolbarBinding(LinearLayout rootView, AppCompatImageView recyclerView,
      PlaybackControlsBinding recyclerContainer, AppCompatSeekBar emptyContainer,
      MaterialTextView emptyEmoji, MaterialTextView appBarView, MaterialTextView emptyText,
      MaterialTextView progressIndicator, MaterialTextView toolbarView) {
    this.variant = 1;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerContainer = recyclerContainer;
    this.emptyContainer = emptyContainer;
    this.emptyEmoji = emptyEmoji;
    this.appBarView = appBarView;
    this.emptyText = emptyText;
    this.progressIndicator = progressIndicator;
    this.toolbarView = toolbarView;
  }

  /**
   * Variant 3, the one bind builds; the two CoordinatorLayout parameters receive the same object
   * from bind.
   */
  public RecyclerToolbarBinding(CoordinatorLayout rootView,
      AppBarLayout appBarView, CoordinatorLayout recyclerContainer,
      LinearLayout emptyContainer, MaterialTextView emptyEmoji,
      MaterialTextView emptyText,
      CircularProgressIndicator progressIndicator, InsetsRecyclerView recyclerView,
      MaterialToolbar toolbarView) {
    this.variant = 3;
    this.rootView = rootView;
    this.appBarView = appBarView;
    this.recyclerContainer = recyclerContainer;
    this.emptyContainer = emptyContainer;
    this.emptyEmoji = emptyEmoji;
    this.emptyText = emptyText;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
    this.toolbarView = toolbarView;
  }
}
