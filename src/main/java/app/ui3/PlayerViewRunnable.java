package app.ui3;

/**
 * A floating player's controls task, posted on its seek bar: kind 0 shows the controls, kind 1
 * hides them (the auto-hide that scheduleHideControls schedules).
 */
public final class PlayerViewRunnable implements Runnable {
    public final FloatingPlayerView view;
    public final int kind;

    public PlayerViewRunnable(FloatingPlayerView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.view.setControlsVisible(this.kind == 0);
    }
}
