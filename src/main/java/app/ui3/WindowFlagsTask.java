/*
 * Runnable that shows or hides the window insets in type mask 7 through
 * WindowInsetsControllerCompat. Mode 0 always hides them. Any other mode shows them unless
 * AppContext.immersiveMode is set. Both paths let transient bars appear on swipe.
 */
package app.ui3;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public final class WindowFlagsTask implements Runnable {
   public final Window window;
   public final boolean fullscreen;
   /**
    * 0 selects hiding, and every other value takes the showing path.
    */
   public final int mode;

   public WindowFlagsTask(boolean fullscreen, Window window, int mode) {
      this.mode = mode;
      this.fullscreen = fullscreen;
      this.window = window;
   }

   @Override
   public final void run() {
      WindowInsetsControllerCompat controller;
      switch (this.mode) {
         default:
            if (this.fullscreen) {
               ExitTimer exitTimer = (ExitTimer) AppContext.exitTimer;
            }

            // With immersive mode on, this path changes nothing, so the bars stay as they are.
            if (!AppContext.immersiveMode) {
               View decorView = this.window.getDecorView();
               // the controller implementation depends on the API level
               controller = new WindowInsetsControllerCompat(this.window, decorView);
               controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
               controller.show(7);
            }
            break;
         case 0:
            if (this.fullscreen) {
               ExitTimer exitTimer = (ExitTimer) AppContext.exitTimer;
            }

            View decorView = this.window.getDecorView();
            controller = new WindowInsetsControllerCompat(this.window, decorView);
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(7);
      }
   }
}
