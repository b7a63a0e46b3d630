/*
 * One class serves seven layouts, numbered 0 to 6 in variant. Some constructors take the variant
 * from the caller, others fix it; bind looks up five views by id in an inflated tree and builds
 * variant 5, throwing with the id's resource name if any lookup returns null. getRoot casts the
 * shared ViewGroup root back to the class expected for each variant. Variant 6 stores no buttons,
 * only three extra views kept in non-final fields.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import logging.ErrorLogger;

import code.neon.app.musicplayer.views.TopAppBarLayout;
import code.neon.app.musicplayer.views.insets.InsetsRecyclerView;

import com.rennolix.player.views.SecondsView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.rennolix.mp4mp3.videodownloader.R;

public final class PlaybackControlsBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final ViewGroup rootView;

  /**
   * Object because the constructor at 524 accepts any Object here, and variant 4 stores a
   * TopAppBarLayout.
   */
  public final Object nextButton;

  public final View playPauseButton;

  public final View previousButton;

  public final View repeatButton;

  public final View shuffleButton;

  /**
   * Variant 6, the fast-seek seconds layout: its three triangles, which its animation fades in turn.
   */
  public View playPauseView;

  /**
   * Set only by the variant 6 constructor; every other constructor leaves this and the other two
   * non-final views null.
   */
  public View nextView;

  public View shuffleView;

  /**
   * The caller chooses the variant, and no check ties it to the root's class; getRoot will throw
   * ClassCastException if they disagree.
   */
  public PlaybackControlsBinding(ViewGroup rootView,
      View nextButton,
      View playPauseButton,
      View previousButton,
      View repeatButton,
      View shuffleButton, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
  }

  /**
   * Each lookup assigns id first, so after a break out of the labelled block id still names the
   * view that came back null.
   */
  public static PlaybackControlsBinding bind(View rootView) {
    int id;
    // Any missing view leaves this block early and falls to the exception below; finishing the
    // block returns a binding instead.
    missingId: {
      id = R.id.nextButton;
      AppCompatImageButton nextButton = (AppCompatImageButton) ErrorLogger.findChildView(id, rootView);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.playPauseButton;
      FloatingActionButton playPauseButton =
          (FloatingActionButton) ErrorLogger.findChildView(id, rootView);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.previousButton;
      AppCompatImageButton previousButton = (AppCompatImageButton) ErrorLogger.findChildView(id, rootView);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      AppCompatImageButton repeatButton = (AppCompatImageButton) ErrorLogger.findChildView(id, rootView);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.shuffleButton;
      AppCompatImageButton shuffleButton = (AppCompatImageButton) ErrorLogger.findChildView(id, rootView);
      if (shuffleButton == null) {
        break missingId;
      }

      // A full lookup always gives variant 5, with the root cast to ConstraintLayout; a different
      // root class throws ClassCastException here.
      return new PlaybackControlsBinding((ConstraintLayout) rootView, nextButton, playPauseButton,
          previousButton, repeatButton, shuffleButton, 5);
    }
    // For example, if repeatButton comes back null, id equals R.id.repeatButton and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {
    // Variants 2, 3 and 4 share a CoordinatorLayout root; variant 6 and any number above 5 fall to
    // the SecondsView cast.
    switch (variant) {
      case 0:
        return (FrameLayout) rootView;
      case 1:
        return (LinearLayout) rootView;
      case 2:
        return (CoordinatorLayout) rootView;
      case 3:
        return (CoordinatorLayout) rootView;
      case 4:
        return (CoordinatorLayout) rootView;
      case 5:
        return (ConstraintLayout) rootView;
      default:
        return (SecondsView) rootView;
    }
  }

  /**
   * Parameter order differs from the constructor at 448: previousButton comes last, and repeat and
   * shuffle must be TextViews.
   */
  public PlaybackControlsBinding(ViewGroup rootView, Object nextButton, View playPauseButton,
      TextView repeatButton, TextView shuffleButton, View previousButton, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.previousButton = previousButton;
  }

  /**
   * Variant 4, rooted at a CoordinatorLayout. The button fields hold an app bar, a LinearLayout, a
   * text view, a recycler view and a floating action button.
   */
  public PlaybackControlsBinding(CoordinatorLayout rootView, TopAppBarLayout nextButton,
      LinearLayout playPauseButton, MaterialTextView repeatButton,
      InsetsRecyclerView previousButton, FloatingActionButton shuffleButton) {
    this.variant = 4;
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.repeatButton = repeatButton;
    this.previousButton = previousButton;
    this.shuffleButton = shuffleButton;
  }

  /**
   * Variant 6. The five button fields are set to null explicitly, so callers must not use them for
   * this variant.
   */
  public PlaybackControlsBinding(SecondsView rootView, View playPauseView, View nextView,
      View shuffleView) {
    this.variant = 6;
    this.rootView = rootView;
    this.nextButton = null;
    this.playPauseButton = null;
    this.previousButton = null;
    this.repeatButton = null;
    this.shuffleButton = null;
    this.playPauseView = playPauseView;
    this.nextView = nextView;
    this.shuffleView = shuffleView;
  }
}
