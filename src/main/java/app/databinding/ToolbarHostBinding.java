/*
 * Gives typed access to a layout with a root, a content view and a toolbar. The constructor stores
 * them with a caller-chosen variant, and getRoot returns the root for every variant.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarHostBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final View rootView;

  public final View contentView;

  public final MaterialToolbar toolbar;

  public ToolbarHostBinding(View rootView, View contentView,
      MaterialToolbar toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.contentView = contentView;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    // All three branches return rootView, so variants 0, 1 and any other number give the same
    // root.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }
}
