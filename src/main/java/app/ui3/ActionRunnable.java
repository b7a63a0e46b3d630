/*
 * Carries out one of two UI steps that follow AppContext.downloadsAvailable, chosen by the
 * constructor used. Kind 0 shows or hides the bottom bar's download container, and any other kind
 * sends the app home from the download screen.
 */
package app.ui3;

import android.view.View;

public final class ActionRunnable implements ActionCallback {

    public final int kind;
    public final Object target;

    public ActionRunnable(ListenerRegistry listener, ScreenState screenState) {
        this.kind = 1;
        this.target = listener;
    }

    public ActionRunnable(BottomBarController controller) {
        this.kind = 0;
        this.target = controller;
    }

    @Override
    public final void onAction() {
        switch (this.kind) {
            case 0:
                BottomBarController controller = (BottomBarController) this.target;
                BottomBarHolder holder = controller.binding;
                controller.prefsRepo.getClass();
                boolean show = AppContext.downloadsAvailable;
                holder.bottomBar.downloadContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                return;
            default:
                ((ListenerRegistry) this.target).getClass();
                boolean keepDownload = AppContext.downloadsAvailable;
                // The screen changes only when the download screen is showing and downloads are
                // off. In every other case nothing happens.
                if (ScreenState.currentScreen == Screen.DOWNLOAD && !keepDownload) {
                    ScreenState.setScreen(Screen.HOME, TabType.RETURN_TO_DEFAULT);
                    return;
                }
                return;
        }
    }
}
