/*
 * Runs one of three UI refreshes chosen by kind. Kind 0 updates a dependency holder's panel and
 * kind 1 a player panel updater, each with a null argument and flag 3. Any other kind shows the
 * bottom bar's shadow only while the tab host reports a current id.
 */
package app.ui3;

import android.view.View;

public final class StateUpdater {
    public final int kind;
    public final Object target;

    public StateUpdater(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    private final void logInfo(String str) {
    }

    private final void logWarning(String str) {
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                metrics.DependencyHolder.updatePanel((metrics.DependencyHolder) this.target, null, 3);
                return;
            case 1:
                com.rennolix.mp4mp3.app.PlayerPanelUpdater.update((com.rennolix.mp4mp3.app.PlayerPanelUpdater) this.target, null, 3);
                return;
            default:
                BottomBarController bottomBarController = (BottomBarController) this.target;
                String j = bottomBarController.tabHost.getCurrentId();
                // The expression comes down to this: the shadow is GONE when getCurrentId()
                // returns null and VISIBLE otherwise.
                bottomBarController.binding.bottomBar.shadow.setVisibility((j == null ? 1 : 0) != 0 ? View.GONE : View.VISIBLE);
                return;
        }
    }
}
