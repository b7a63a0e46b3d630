/*
 * Binds the views of several layouts, with kind deciding how getRoot casts the root. The general
 * constructor takes kind and any views, with the first two checkbox slots typed Object. The second
 * constructor fixes kind 0 for a LinearLayout root with a text input, two buttons and four
 * MaterialCheckBox views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  public final View rootView;
  public final View nameInput;
  public final View saveButton;
  public final View cancelButton;
  /**
   * Typed Object, so a reader has to cast it to whatever type the constructor that built this
   * binding stored.
   */
  public final Object firstCheckBox;
  public final Object secondCheckBox;
  public final View thirdCheckBox;
  public final View fourthCheckBox;
  public final int kind;
  public SettingsBinding(View rootView, View nameInput, View saveButton, View cancelButton, Object firstCheckBox, Object secondCheckBox, View thirdCheckBox, View fourthCheckBox, int kind) {
    this.kind=kind;

    this.rootView = rootView;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
  }

  /**
   * The argument order differs from the general constructor: the cancel button comes last here but
   * fourth there, so switching between constructors means reordering arguments.
   */
  public SettingsBinding(LinearLayout rootView, TextInputEditText nameInput,MaterialButton saveButton,MaterialCheckBox firstCheckBox,MaterialCheckBox secondCheckBox,
      MaterialCheckBox thirdCheckBox,MaterialCheckBox fourthCheckBox, MaterialButton cancelButton)
  {
    kind = 0;

    this.rootView = rootView;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.thirdCheckBox = thirdCheckBox;
    this.fourthCheckBox = fourthCheckBox;
    this.cancelButton = cancelButton;
  }

  @Override
  public View getRoot() {
    // Kinds 0 to 3 cast to LinearLayout, no cast, ConstraintLayout and CoordinatorLayout
    // respectively. Any other value also casts to ConstraintLayout, and a mismatched root throws
    // ClassCastException.
    switch (kind) {
      case 0:
        return (LinearLayout) rootView;

      case 1:
        return (View) rootView;

      case 2:
        return (ConstraintLayout) rootView;

      case 3:
        return (CoordinatorLayout) rootView;

      default:
        return (ConstraintLayout) rootView;

    }
  }

}
