package app.ui3;

import android.os.Build;
import android.view.View;
import android.view.Window;

import bars.BarsController;
import compat.BarsControllerApi23;
import compat.BarsControllerApi26;
import compat.BarsControllerApi30;
import compat.BarsControllerLegacy;
import app.wrap.Wrapper;

/**
 * Shows or hides the system bars of a window when run, typically posted to a handler. Mode 0 hides
 * them. Any other mode shows them unless immersive mode is on.
 */
public final class WindowFlagsTask implements Runnable {
   public final Window window;
   public final boolean fullscreen;
   public final int mode;

   public WindowFlagsTask(boolean fullscreen, Window window, int mode) {
      this.mode = mode;
      this.fullscreen = fullscreen;
      this.window = window;
   }

   @Override
   public final void run() {
      BarsController controller;
      switch (this.mode) {
         default:
            if (this.fullscreen) {
               // The timer is read into a local and never used, so fullscreen has no effect on
               // this path.
               ExitTimer exitTimer = AppContext.exitTimer;
            }

            if (!AppContext.immersiveMode) {
               View decorView = this.window.getDecorView();
               Wrapper wrapper = new Wrapper(decorView);
               // the controller implementation depends on the API level
               if (Build.VERSION.SDK_INT >= 30) {
                  controller = new BarsControllerApi30(this.window, wrapper);
               } else if (Build.VERSION.SDK_INT >= 26) {
                  controller = new BarsControllerApi26(this.window, wrapper);
               } else if (Build.VERSION.SDK_INT >= 23) {
                  controller = new BarsControllerApi23(this.window, wrapper);
               } else {
                  controller = new BarsControllerLegacy(this.window, wrapper);
               }

               controller.prepare();
               // 7 is the same type mask passed to hide in the mode 0 branch, so show and hide act
               // on the same bars.
               controller.show(7);
            }
            break;
         case 0:
            if (this.fullscreen) {
               ExitTimer exitTimer = AppContext.exitTimer;
            }

            View decorView = this.window.getDecorView();
            Wrapper wrapper = new Wrapper(decorView);
            // The same API-level choice as above, written with the ranges in a different order.
            // Both pick an identical class for every level.
            if (Build.VERSION.SDK_INT >= 30) {
               controller = new BarsControllerApi30(this.window, wrapper);
            } else if (Build.VERSION.SDK_INT >= 26) {
               controller = new BarsControllerApi26(this.window, wrapper);
            } else if (Build.VERSION.SDK_INT < 23) {
               controller = new BarsControllerLegacy(this.window, wrapper);
            } else {
               controller = new BarsControllerApi23(this.window, wrapper);
            }

            controller.prepare();
            controller.hide(7);
      }
   }
}
