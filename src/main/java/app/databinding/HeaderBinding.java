/*
 * Gives typed access to a header layout: a ConstraintLayout root, a toolbar and three text views.
 * The constructor stores each view as passed, and getRoot returns the root for any variant number.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class HeaderBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final ConstraintLayout rootView;

  public final MaterialToolbar toolbar;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView countText;

  /**
   * The four text-view and toolbar arguments are positional and three share one type, so swapping
   * titleText, subtitleText and countText still compiles but binds the wrong views.
   */
  public HeaderBinding(ConstraintLayout rootView, MaterialToolbar toolbar,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView countText,
      int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same root, so the variant number does not change the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
