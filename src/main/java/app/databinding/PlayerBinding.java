/*
 * Binds the views of three layouts, with kind 0, 1 or 2 set by whichever constructor runs. The
 * fields are shared, so what each one holds depends on kind. For kinds 0 and 2 the outer
 * CoordinatorLayout sits in backButton, while rootView holds an inner LinearLayout or a
 * TextInputEditText. getRoot follows this split, returning rootView only for kind 1 and backButton
 * otherwise.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import code.neon.app.musicplayer.views.RetroShapeableImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PlayerBinding implements ViewBinding {
  public final AppCompatImageView artwork;
  public final View menuButton;
  public final View shuffleButton;
  public final View titleText;
  public final View progress;
  public final int kind;
  public final View backButton;
  public final View rootView;
  public PlayerBinding(
      LinearLayout rootView,
      AppCompatImageView artwork,
      AppCompatImageView backButton,
      AppCompatImageView menuButton,
      AppCompatImageView shuffleButton,
      MaterialTextView titleText,
      CircularProgressIndicator progress
) {
    this.kind=1;

    this.rootView = rootView;
    this.artwork = artwork;
    this.backButton = backButton;
    this.menuButton = menuButton;
    this.shuffleButton = shuffleButton;
    this.titleText = titleText;
    this.progress = progress;
  }

  /**
   * Kind 2 stores views unrelated to the field names, for example a MaterialToolbar in progress
   * and a FloatingActionButton in titleText. Read each field as the type this constructor put
   * there.
   */
  public PlayerBinding(CoordinatorLayout backButton, ShapeableImageView artwork, TextInputEditText rootView, TextInputLayout menuButton, FloatingActionButton titleText,
      MaterialToolbar progress, RetroShapeableImageView shuffleButton) {
    kind = 2;

    this.backButton = backButton;
    this.artwork = artwork;
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.progress = progress;
    this.shuffleButton = shuffleButton;
  }

  /**
   * Kind 0 puts the MaterialButton in menuButton and the toolbar in progress. The
   * CoordinatorLayout given first becomes the root through backButton.
   */
  public PlayerBinding(CoordinatorLayout backButton, AppCompatImageView artwork, LinearLayout rootView, MaterialButton menuButton, MaterialTextView titleText,
      MaterialTextView shuffleButton, MaterialToolbar progress) {
    kind = 0;

    this.backButton = backButton;
    this.artwork = artwork;
    this.rootView = rootView;
    this.menuButton = menuButton;
    this.titleText = titleText;
    this.shuffleButton = shuffleButton;
    this.progress = progress;
  }

  @Override
  public View getRoot() {
    // Any kind other than 1 casts backButton, so kinds 0 and 2 work only because their
    // constructors require a CoordinatorLayout in that position.
    switch (kind) {
      case 1:
        return (LinearLayout) rootView;

      default:
        return (CoordinatorLayout) backButton;

    }
  }

}
