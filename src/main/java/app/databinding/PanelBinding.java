/*
 * Holds a LinearLayout root with a TextView label and a Slider. The kind code is stored, but
 * getRoot returns the same root for every kind, including 0 and the default.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.slider.Slider;

import androidx.viewbinding.ViewBinding;

public final class PanelBinding implements ViewBinding {
  public final LinearLayout root;
  public final TextView label;
  public final Slider slider;

  public PanelBinding(LinearLayout root, TextView label, Slider slider, int kind) {
    this.kind=kind;

    this.root = root;
    this.label = label;
    this.slider = slider;
  }

  public final int kind;

  @Override
  public View getRoot() {
    switch (kind) {
      case 0:
        return root;

      default:
        return root;

    }
  }
}
