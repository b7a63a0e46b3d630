package app.ui.util;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlViewRunnable implements Runnable {
    public final int kind;
    public final PlayerControlView controlView;

    public ControlViewRunnable(PlayerControlView playerControlView, int kind) {
        this.kind = kind;
        this.controlView = playerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 runs the control view's own update routine; every other kind hides the view.
        switch (this.kind) {
            case 0:
                PlayerControlView.a(this.controlView);
                return;
            default:
                this.controlView.hide();
                return;
        }
    }
}
