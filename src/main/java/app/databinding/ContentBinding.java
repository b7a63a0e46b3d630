/*
 * Holds the views of one inflated layout for several different layouts, told apart by the kind
 * code. Either constructor stores a root and two child views. getRoot then casts the root to the
 * container type that kind implies, so a kind that does not match the actual root class fails when
 * getRoot is called.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.neon.app.musicplayer.views.BaselineGridTextView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ContentBinding implements ViewBinding {
  public final View actionButton;
  public final View cover;
  /**
   * Layout selector read only by getRoot; values 0 to 9 have their own case, and any other value
   * falls to the ConstraintLayout branch.
   */
  public final int kind;
  public final View rootView;

  public ContentBinding(View rootView, View actionButton, View cover, int kind) {
    this.kind=kind;

    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cover = cover;
  }

  /** A backup row's (kind 7) menu button. */
  public View getMenu() {
    return actionButton;
  }

  /** A backup row's (kind 7) name. */
  public View getText() {
    return cover;
  }

  @Override
  public View getRoot() {
    // Each cast checks the stored root at run time: kind 7 with a LinearLayout root throws
    // ClassCastException, while kind 4 returns the root uncast.
    switch (kind) {
      case 0:
        return (CoordinatorLayout) rootView;

      case 1:
        return (LinearLayout) rootView;

      case 2:
        return (CollapsingToolbarLayout) rootView;

      case 3:
        return (LinearLayout) rootView;

      case 4:
        return (View) rootView;

      case 5:
        return (CoordinatorLayout) rootView;

      case 6:
        return (LinearLayout) rootView;

      case 7:
        return (MaterialCardView) rootView;

      case 8:
        return (ConstraintLayout) rootView;

      case 9:
        return (FrameLayout) rootView;

      default:
        return (ConstraintLayout) rootView;

    }
  }

  /**
   * Fixes kind 8, so getRoot casts the root to ConstraintLayout, the same type this constructor
   * requires for it.
   */
  public ContentBinding(ConstraintLayout rootView,
      MaterialButton actionButton,
      AppCompatImageView cover,
      MaterialTextView titleView,
      BaselineGridTextView subtitleView,
      MaterialTextView footerView) {
    kind = 8;

    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cover = cover;
  }

}
