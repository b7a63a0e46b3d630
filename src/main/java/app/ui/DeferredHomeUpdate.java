/*
 * Runnable that tells the current home activity instance to refresh its home screen when run.
 */
package app.ui;

import com.rennolix.mp4mp3.app.HomeActivity;

public final class DeferredHomeUpdate implements Runnable {
    @Override
    public final void run() {
        HomeActivity.instance.updateHome();
    }
}
