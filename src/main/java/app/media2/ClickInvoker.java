/*
 * Wraps a Kotlin no-argument function as an Android click listener; each click ignores the clicked
 * view and calls the function once.
 */
package app.media2;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click listener that invokes its callback, whatever its mode.
 */
public final class ClickInvoker implements View.OnClickListener {

  /**
   * Picks the switch branch in onClick, but every value, 0 or not, ends in the same single call.
   */
  public final int mode;

  public final Function0 callback;

  public ClickInvoker(Function0 callback, int mode) {
    this.mode = mode;
    this.callback = callback;
  }

  @Override public final void onClick(View view) {
    int mode = this.mode;
    Function0 callback = this.callback;
    switch (mode) {
      case 0: {
        callback.invoke();
        return;
      }
      default: {
        callback.invoke();
        return;
      }
    }
  }
}
