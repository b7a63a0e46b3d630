package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Keeps only the root of several empty-state layouts; variant picks the cast in getRoot.
 */
public final class EmptyStateBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final ViewGroup rootView;

  // Only the root is kept; the other views are accepted but not stored
  public EmptyStateBinding(ViewGroup rootView, ViewGroup contentView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    // Variants 0 to 2 must hold a ConstraintLayout; any other value must hold a LinearLayout or
    // the cast throws.
    switch (variant) {
      case 0:
        return (ConstraintLayout) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      default:
        return (LinearLayout) rootView;
    }
  }

  /**
   * The image and text views are accepted but not stored; passing variant 3 or higher with this
   * ConstraintLayout root makes getRoot throw.
   */
  public EmptyStateBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      MaterialTextView titleText, MaterialTextView subtitleText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
  }
}
