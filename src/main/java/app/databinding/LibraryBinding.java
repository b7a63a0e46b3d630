/*
 * One class serves three different layouts, numbered 0 to 2 in the variant field. Each constructor
 * fixes its own variant and stores views of different classes under the same field names. Because
 * of this, most fields are typed View or Object, and getRoot casts the root back to the class that
 * variant's constructor accepted. Callers must check variant before casting any field to a
 * concrete type.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.neon.app.musicplayer.views.insets.InsetsConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class LibraryBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  /**
   * Kept as ViewGroup because the root class differs by variant: InsetsConstraintLayout for 0,
   * CoordinatorLayout for 1 and ConstraintLayout for 2.
   */
  public final ViewGroup rootView;

  public final MaterialTextView titleText;

  public final View textOne;

  public final View textTwo;

  public final View textThree;

  public final View recyclerView;

  public final View textFour;

  public final View toolbarView;

  public final View extraView;

  /**
   * Object rather than View because variant 1 stores a nested PanelBinding here, while variant 0
   * stores a MaterialTextView and variant 2 an AppCompatImageButton.
   */
  public final Object headerBinding;

  public final View emptyView;

  /**
   * Holds a nested SheetBinding in variant 1 but a MaterialButton or ImageButton in the other two
   * variants, hence the Object type.
   */
  public final Object menuBinding;

  public final View contentView;

  /**
   * Variant 0, fixed here rather than passed in: every child is a text view, button or
   * RecyclerView, and both recyclerView and extraView hold RecyclerViews.
   */
  public LibraryBinding(InsetsConstraintLayout rootView,
      MaterialTextView titleText, MaterialTextView textOne,
      MaterialTextView textTwo, MaterialTextView textThree,
      RecyclerView recyclerView, MaterialTextView textFour,
      MaterialButton toolbarView, RecyclerView extraView,
      MaterialTextView headerBinding, MaterialTextView emptyView,
      MaterialButton menuBinding, MaterialTextView contentView) {
    this.variant = 0;
    this.rootView = rootView;
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.recyclerView = recyclerView;
    this.textFour = textFour;
    this.toolbarView = toolbarView;
    this.extraView = extraView;
    this.headerBinding = headerBinding;
    this.emptyView = emptyView;
    this.menuBinding = menuBinding;
    this.contentView = contentView;
  }

  @Override
  public final View getRoot() {
    // Each cast matches the root class its constructor accepted, so a variant and root pairing not
    // made by these constructors would throw ClassCastException here.
    switch (variant) {
      case 0:
        return (InsetsConstraintLayout) rootView;
      case 1:
        return (CoordinatorLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 1, rooted at a CoordinatorLayout. Two fields hold nested bindings rather than views,
   * and textOne through textFour hold layouts and a FragmentContainerView, not text.
   */
  public LibraryBinding(CoordinatorLayout rootView, ConstraintLayout textOne,
      LinearLayout textTwo, FragmentContainerView textThree, View textFour,
      MaterialTextView titleText, PanelBinding headerBinding, ConstraintLayout emptyView,
      AppCompatImageView contentView, RecyclerView recyclerView,
      AppCompatImageButton extraView, AppCompatImageButton toolbarView,
      SheetBinding menuBinding) {
    this.variant = 1;
    this.rootView = rootView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.titleText = titleText;
    this.headerBinding = headerBinding;
    this.emptyView = emptyView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.extraView = extraView;
    this.toolbarView = toolbarView;
    this.menuBinding = menuBinding;
  }

  /**
   * Variant 2, rooted at a ConstraintLayout. Here the slider is held in extraView, and the card
   * view in contentView.
   */
  public LibraryBinding(ConstraintLayout rootView, AppCompatImageButton headerBinding,
      ImageButton emptyView, MaterialCardView contentView, AppCompatImageButton recyclerView,
      Slider extraView, ImageButton toolbarView, ImageButton menuBinding,
      MaterialTextView titleText, MaterialTextView textOne, MaterialTextView textTwo,
      MaterialTextView textThree, MaterialTextView textFour) {
    this.variant = 2;
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.emptyView = emptyView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.extraView = extraView;
    this.toolbarView = toolbarView;
    this.menuBinding = menuBinding;
    this.titleText = titleText;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }
}
