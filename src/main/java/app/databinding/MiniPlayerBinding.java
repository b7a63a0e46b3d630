/*
 * One class serves four layouts, numbered 0 to 3 in variant. Each constructor sets its own variant
 * and stores different view classes under the same names, so several fields are typed View or
 * Object. In variant 1 the outer root is kept in previousButton and rootView holds an inner
 * ConstraintLayout, so getRoot must be used to reach the true root rather than reading rootView
 * directly. Callers need to check variant before casting any loosely typed field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import code.neon.app.musicplayer.views.StatusBarView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public final class MiniPlayerBinding implements ViewBinding {
  // Tells which of the layouts sharing this class is held
  public final int variant;

  /**
   * For variants 0, 2 and 3 this is the layout root; for variant 1 it is an inner ConstraintLayout
   * inside the CoordinatorLayout kept in previousButton.
   */
  public final ConstraintLayout rootView;

  public final View previousButton;

  public final View seekBar;

  /**
   * Object because variant 1 stores a nested MiniPlayerBinding here; the other variants store an
   * AppCompatImageButton.
   */
  public final Object nowPlayingView;

  public final View playButton;

  public final MaterialTextView titleText;

  public final MaterialTextView artistText;

  public final MaterialTextView timeText;

  public final View nextButton;

  public final View shuffleButton;

  /**
   * Variant 3. Here seekBar holds a MaterialTextView, not a seek bar, and shuffleButton a
   * FloatingActionButton.
   */
  public MiniPlayerBinding(ConstraintLayout rootView,
      AppCompatImageButton previousButton,
      FloatingActionButton shuffleButton,
      AppCompatImageButton nowPlayingView,
      AppCompatImageButton playButton,
      AppCompatImageButton nextButton,
      MaterialTextView titleText,
      MaterialTextView artistText,
      MaterialTextView timeText,
      MaterialTextView seekBar) {
    this.variant = 3;
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.shuffleButton = shuffleButton;
    this.nowPlayingView = nowPlayingView;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
    this.seekBar = seekBar;
  }

  @Override
  public final View getRoot() {
    // Picks the root by variant; only variant 1 reads a field other than rootView.
    switch (variant) {
      case 0:
        return rootView;
      case 1:
        // Variant 1 keeps its CoordinatorLayout root in previousButton, so that field is cast and
        // returned.
        return (CoordinatorLayout) previousButton;
      case 2:
        return rootView;
      // Reached by variant 3 and any other number not listed, all of which keep their root in
      // rootView.
      default:
        return rootView;
    }
  }

  /**
   * Variant 0. It takes the same views as variant 3 plus a real AppCompatSeekBar, passed fifth
   * rather than last.
   */
  public MiniPlayerBinding(ConstraintLayout rootView,
      AppCompatImageButton previousButton,
      FloatingActionButton shuffleButton,
      AppCompatImageButton nowPlayingView,
      AppCompatSeekBar seekBar,
      AppCompatImageButton playButton,
      AppCompatImageButton nextButton,
      MaterialTextView titleText,
      MaterialTextView artistText,
      MaterialTextView timeText) {
    this.variant = 0;
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.shuffleButton = shuffleButton;
    this.nowPlayingView = nowPlayingView;
    this.seekBar = seekBar;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
  }

  /**
   * Variant 1. The first parameter is the CoordinatorLayout root, stored in previousButton; the
   * card, toolbar, RecyclerView and status bar view go into the button fields.
   */
  public MiniPlayerBinding(CoordinatorLayout previousButton, ConstraintLayout rootView,
      MiniPlayerBinding nowPlayingView, MaterialCardView playButton, MaterialTextView titleText,
      MaterialToolbar nextButton, RecyclerView shuffleButton, StatusBarView seekBar,
      MaterialTextView artistText, MaterialTextView timeText) {
    this.variant = 1;
    this.previousButton = previousButton;
    this.rootView = rootView;
    this.nowPlayingView = nowPlayingView;
    this.playButton = playButton;
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.shuffleButton = shuffleButton;
    this.seekBar = seekBar;
    this.artistText = artistText;
    this.timeText = timeText;
  }

  /**
   * Variant 2. Both nextButton and shuffleButton hold MaterialTextViews here, and the seek bar
   * comes third.
   */
  public MiniPlayerBinding(ConstraintLayout rootView, AppCompatImageButton previousButton,
      AppCompatSeekBar seekBar, AppCompatImageButton nowPlayingView,
      AppCompatImageButton playButton, MaterialTextView titleText, MaterialTextView artistText,
      MaterialTextView timeText, MaterialTextView nextButton, MaterialTextView shuffleButton) {
    this.variant = 2;
    this.rootView = rootView;
    this.previousButton = previousButton;
    this.seekBar = seekBar;
    this.nowPlayingView = nowPlayingView;
    this.playButton = playButton;
    this.titleText = titleText;
    this.artistText = artistText;
    this.timeText = timeText;
    this.nextButton = nextButton;
    this.shuffleButton = shuffleButton;
  }
}
