package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of the sheet that LibraryBinding's coordinator layout includes; it holds the sheet's root.
 */
public final class SheetBinding implements ViewBinding {
  public final View rootView;

  public SheetBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
