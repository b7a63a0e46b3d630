/*
 * Gives typed access to a scrolling settings layout whose root is a ScrollView. It has no variant
 * field: one constructor stores about thirty views as passed, skipping the one parameter it does
 * not keep, and getRoot returns the ScrollView. Nearly every field is final and concretely typed,
 * so callers use them without casts, but the long positional parameter list must match the layout
 * order exactly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding2 implements ViewBinding {
  /**
   * The ScrollView is both the stored root and the value getRoot returns, with no cast or branch.
   */
  public final ScrollView rootView;

  public final AppCompatTextView titleView;

  public final AppCompatTextView subtitleView;

  public final LinearLayout sectionLayout;

  public final RelativeLayout headerLayout;

  public final AppCompatTextView nameView;

  public final AppCompatTextView artistView;

  public final AppCompatTextView albumView;

  /**
   * One of three AppCompatSeekBar fields, next to volumeSeekBar and speedSeekBar; their
   * constructor positions are all that tells them apart.
   */
  public final AppCompatSeekBar seekBar;

  public final AppCompatTextView durationView;

  public final AppCompatTextView positionView;

  public final RelativeLayout controlsLayout;

  public final AppCompatTextView volumeLabel;

  public final AppCompatSeekBar volumeSeekBar;

  public final AppCompatTextView themeView;

  public final AppCompatTextView languageView;

  public final ImageView iconView;

  /**
   * The three dividers are typed as plain View, so any view class may be passed for them.
   */
  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  /**
   * One of two CheckBox fields, with showLyricsCheckBox; they sit far apart in the parameter list,
   * so swapping them does not look obvious.
   */
  public final CheckBox enableCheckBox;

  public final AppCompatTextView sleepTimerView;

  public final AppCompatTextView sleepTimerLabel;

  public final AppCompatTextView sleepTimerValue;

  public final AppCompatTextView crossfadeView;

  public final AppCompatTextView crossfadeLabel;

  public final AppCompatTextView gaplessView;

  public final AppCompatTextView gaplessLabel;

  public final AppCompatSeekBar speedSeekBar;

  public final AppCompatTextView speedValueView;

  public final AppCompatTextView pitchValueView;

  public final CheckBox showLyricsCheckBox;

  // unusedTextView is accepted but not kept by this binding
  public SettingsBinding2(ScrollView rootView, AppCompatTextView titleView,
      AppCompatTextView subtitleView, LinearLayout sectionLayout,
      RelativeLayout headerLayout, AppCompatTextView nameView,
      AppCompatTextView artistView, AppCompatTextView albumView,
      AppCompatSeekBar seekBar, AppCompatTextView durationView,
      AppCompatTextView positionView, RelativeLayout controlsLayout,
      AppCompatTextView volumeLabel, AppCompatSeekBar volumeSeekBar,
      AppCompatTextView themeView, AppCompatTextView languageView,
      ImageView iconView, View dividerTop, View dividerMiddle,
      View dividerBottom, CheckBox enableCheckBox,
      AppCompatTextView sleepTimerView, AppCompatTextView sleepTimerLabel,
      AppCompatTextView sleepTimerValue, AppCompatTextView crossfadeView,
      AppCompatTextView crossfadeLabel, AppCompatTextView gaplessView,
      AppCompatTextView gaplessLabel, AppCompatTextView unusedTextView,
      AppCompatSeekBar speedSeekBar,
      AppCompatTextView speedValueView, AppCompatTextView pitchValueView,
      CheckBox showLyricsCheckBox) {
    // Each argument goes into the field of the same name with no null or type check. Most
    // parameters are AppCompatTextView, so passing two in swapped order compiles and binds the
    // wrong views.
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.sectionLayout = sectionLayout;
    this.headerLayout = headerLayout;
    this.nameView = nameView;
    this.artistView = artistView;
    this.albumView = albumView;
    this.seekBar = seekBar;
    this.durationView = durationView;
    this.positionView = positionView;
    this.controlsLayout = controlsLayout;
    this.volumeLabel = volumeLabel;
    this.volumeSeekBar = volumeSeekBar;
    this.themeView = themeView;
    this.languageView = languageView;
    this.iconView = iconView;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.enableCheckBox = enableCheckBox;
    this.sleepTimerView = sleepTimerView;
    this.sleepTimerLabel = sleepTimerLabel;
    this.sleepTimerValue = sleepTimerValue;
    this.crossfadeView = crossfadeView;
    this.crossfadeLabel = crossfadeLabel;
    this.gaplessView = gaplessView;
    this.gaplessLabel = gaplessLabel;
    // speedSeekBar comes from the parameter after unusedTextView, so callers must still pass a
    // value in that unkept position or every later argument shifts.
    this.speedSeekBar = speedSeekBar;
    this.speedValueView = speedValueView;
    this.pitchValueView = pitchValueView;
    this.showLyricsCheckBox = showLyricsCheckBox;
  }

  @Override
  public final View getRoot() {
    // No variant here, so the root is returned directly as its declared ScrollView type.
    return rootView;
  }
}
