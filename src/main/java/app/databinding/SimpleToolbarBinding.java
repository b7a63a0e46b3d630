/*
 * Gives typed access to a layout holding a toolbar under a root of any View class. The constructor
 * stores both views and a caller-chosen variant, and getRoot returns the root unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class SimpleToolbarBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final View rootView;

  public final MaterialToolbar toolbar;

  public SimpleToolbarBinding(View rootView, MaterialToolbar toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same root, so the variant does not affect the result.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
