/*
 * Bottom bar callback that, when run, schedules home action 4 through AppState, but only while a
 * home activity instance exists.
 */
package app.ui3;

import app.common.AppConfig;

import com.rennolix.mp4mp3.app.HomeActivity;

public final class ForwardingCallback implements VoidCallback {
    public final BottomBarController owner;

    public ForwardingCallback(BottomBarController bottomBarController) {
        this.owner = bottomBarController;
    }

    @Override
    public final void run() {
        this.owner.pageRegistry.getClass();
        String appId = AppConfig.id;
        if (HomeActivity.instance != null) {
            AppState.schedule(new HomeActionRunnable(4));
        }
    }
}
