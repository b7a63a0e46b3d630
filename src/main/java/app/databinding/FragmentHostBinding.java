/*
 * Gives typed access to a layout made of a FrameLayout root, a fragment container and a toolbar.
 * The constructor stores each view as passed, and getRoot returns the stored root whatever the
 * variant.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentHostBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final FrameLayout rootView;

  public final FragmentContainerView fragmentContainer;

  public final MaterialToolbar toolbar;

  public FragmentHostBinding(FrameLayout rootView,
      FragmentContainerView fragmentContainer, MaterialToolbar toolbar, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    // Every variant shares the same FrameLayout root, so both branches return it unchanged.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
