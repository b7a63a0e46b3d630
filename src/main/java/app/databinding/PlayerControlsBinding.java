/*
 * Gives typed access to a player controls layout: a ConstraintLayout root with transport buttons,
 * a progress slider and three text views. All fields are final and typed concretely, and the
 * constructor stores them as passed along with a caller-chosen variant. getRoot returns the same
 * root for every variant.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  public final ConstraintLayout rootView;

  public final AppCompatImageButton backButton;

  public final FloatingActionButton playPauseButton;

  public final AppCompatImageButton nextButton;

  public final Slider progressSlider;

  public final AppCompatImageButton repeatButton;

  public final AppCompatImageButton shuffleButton;

  public final MaterialTextView titleText;

  public final MaterialTextView artistText;

  public final MaterialTextView timeText;

  /**
   * The variant is taken as given with no range check, and the views are stored without null
   * checks. The three text views share a type, so their order must match the parameters.
   */
  public PlayerControlsBinding(ConstraintLayout rootView,
      AppCompatImageButton backButton, FloatingActionButton playPauseButton,
      AppCompatImageButton nextButton, Slider progressSlider,
      AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton,
      MaterialTextView titleText, MaterialTextView artistText,
      MaterialTextView timeText, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.backButton = backButton;
    this.playPauseButton = playPauseButton;
    this.nextButton = nextButton;
    this.progressSlider = progressSlider;
    this.repeatButton = repeatButton;
    this.shuffleButton = shuffleButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
  }

  @Override
  public final View getRoot() {
    // Both branches return rootView, so any variant number gives the same root.
    switch (variant) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }
}
