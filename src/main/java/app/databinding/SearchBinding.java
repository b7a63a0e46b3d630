/*
 * Holds the views of a form: a CoordinatorLayout root, an app bar with a toolbar, an image view, a
 * divider, and several TextInputLayout wrappers with their TextInputEditText fields. The single
 * constructor sets every field once, and getRoot returns the root as stored.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class SearchBinding implements ViewBinding {
  public final CoordinatorLayout rootView;
  public final TextInputLayout searchLayout;
  public final TextInputEditText searchInput;
  public final TextInputEditText titleInput;
  public final TextInputLayout artistLayout;
  public final AppBarLayout appBar;
  public final AppCompatImageView searchIcon;
  public final TextInputLayout genreLayout;
  public final TextInputEditText genreInput;
  public final View divider;
  public final MaterialToolbar toolbar;
  public final TextInputLayout yearLayout;
  public final TextInputEditText yearInput;

  /**
   * Arguments bind by position only. Several parameters share a type (searchInput, titleInput,
   * genreInput and yearInput are all TextInputEditText), so swapping two of them compiles but
   * attaches the wrong views.
   */
  public SearchBinding(CoordinatorLayout rootView, TextInputLayout searchLayout,
      TextInputEditText searchInput, TextInputEditText titleInput,
      TextInputLayout artistLayout, AppBarLayout appBar, AppCompatImageView searchIcon,
      TextInputLayout genreLayout, TextInputEditText genreInput, View divider, MaterialToolbar toolbar,
      TextInputLayout yearLayout, TextInputEditText yearInput) {
    this.rootView = rootView;
    this.searchLayout = searchLayout;
    this.searchInput = searchInput;
    this.titleInput = titleInput;
    this.artistLayout = artistLayout;
    this.appBar = appBar;
    this.searchIcon = searchIcon;
    this.genreLayout = genreLayout;
    this.genreInput = genreInput;
    this.divider = divider;
    this.toolbar = toolbar;
    this.yearLayout = yearLayout;
    this.yearInput = yearInput;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

}
