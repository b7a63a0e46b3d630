package app.media2;

import android.view.View;

import com.common.helper.ext.AllModelsView;

/**
 * A click listener that invokes its callback, whatever its mode.
 */
public final class ClickInvoker implements View.OnClickListener {

  public final int mode;

  public final ParcelableRange callback;

  public ClickInvoker(ParcelableRange callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override public final void onClick(View view) {
    // Both modes do the same thing: they read the shared state and invoke the callback.
    int mode = this.mode;
    ParcelableRange callback = this.callback;
    switch (mode) {
      case 0: {
        int state = AllModelsView.state;
        callback.invoke();
        return;
      }
      default: {
        int state = AllModelsView.state;
        callback.invoke();
        return;
      }
    }
  }
}
