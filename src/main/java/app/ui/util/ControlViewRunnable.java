/*
 * Wraps a PlayerControlView so its hide call can be passed around as a Runnable.
 */
package app.ui.util;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class ControlViewRunnable implements Runnable {
    public final int kind;
    public final PlayerControlView controlView;

    /**
     * kind is stored but no value changes what run does.
     */
    public ControlViewRunnable(PlayerControlView playerControlView, int kind) {
        this.kind = kind;
        this.controlView = playerControlView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind hides the view.
        switch (this.kind) {
            default:
                this.controlView.hide();
                return;
        }
    }
}
