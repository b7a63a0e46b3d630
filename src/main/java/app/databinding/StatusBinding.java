/*
 * Keeps a root and one title view for several layouts, with kind choosing how getRoot casts the
 * root: MaterialCardView, LinearLayout, FrameLayout, or StatusBarView for any other value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import code.neon.app.musicplayer.views.StatusBarView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class StatusBinding implements ViewBinding {
  public final View rootView;
  public final View titleView;
  public final int kind;
  public StatusBinding(
      View rootView,
      View titleView,
      int kind
) {
    this.kind=kind;

    this.rootView = rootView;
    this.titleView = titleView;
  }

  /**
   * Fixes kind 1. Of the eight MaterialTextView arguments, only the last becomes titleView, so
   * passing them in a different order changes which text is exposed.
   */
  public StatusBinding(LinearLayout rootView, MaterialTextView text1,
      MaterialTextView text2, MaterialTextView text3, MaterialTextView text4, MaterialTextView text5, MaterialTextView text6, MaterialTextView text7,
      MaterialTextView titleView) {
    kind = 1;

    this.rootView = rootView;

    this.titleView = titleView;
  }

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
        return (MaterialCardView) rootView;

      case 1:
        return (LinearLayout) rootView;

      case 2:
        return (FrameLayout) rootView;

      default:
        return (StatusBarView) rootView;

    }
  }
}
