/*
 * Gives typed access to a player info layout: the same buttons and slider as the controls binding,
 * plus album and duration text views. The constructor stores every view as passed, together with a
 * caller-chosen variant, and getRoot returns the ConstraintLayout root for any variant.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerInfoBinding implements ViewBinding {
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

  public final MaterialTextView albumText;

  public final MaterialTextView timeText;

  public final MaterialTextView durationText;

  /**
   * Five MaterialTextView parameters sit next to each other, from titleText to durationText, so
   * their order must match the layout; the variant is not checked.
   */
  public PlayerInfoBinding(ConstraintLayout rootView,
      AppCompatImageButton backButton, FloatingActionButton playPauseButton,
      AppCompatImageButton nextButton, Slider progressSlider,
      AppCompatImageButton repeatButton, AppCompatImageButton shuffleButton,
      MaterialTextView titleText, MaterialTextView artistText,
      MaterialTextView albumText, MaterialTextView timeText,
      MaterialTextView durationText, int variant) {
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
    this.albumText = albumText;
    this.timeText = timeText;
    this.durationText = durationText;
  }

  @Override
  public final View getRoot() {
    // All three branches return the same root; variants 0 and 1 differ only in the layout the
    // caller inflated.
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
