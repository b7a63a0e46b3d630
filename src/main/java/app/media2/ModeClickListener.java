/*
 * A click listener whose only constructor fixes the mode at 1; a click reads the mode and does
 * nothing else.
 */
package app.media2;

import android.view.View;

public final class ModeClickListener implements View.OnClickListener {
  public final int mode;

  public ModeClickListener() {
    mode = 1;
  }

  private final void onFirstAction(View unused) {
  }

  private final void onSecondAction(View unused) {
  }

  @Override public final void onClick(View view) {
    int mode = this.mode;
  }
}
