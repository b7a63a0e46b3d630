/*
 * Hides the owning activity's sliding-up panel when clicked; the mode fixed at construction picks
 * a switch branch.
 */
package app.ui3;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class HideClickListener implements View.OnClickListener {
    public final int mode;
    public final HomeActivityTask owner;

    public HideClickListener(HomeActivityTask homeTask, int clickMode) {
        this.mode = clickMode;
        this.owner = homeTask;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 and every other mode set the panel to HIDDEN.
        switch (this.mode) {
            case 0:
                this.owner.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                return;
            default:
                this.owner.activity.getSlidingPanel().setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                return;
        }
    }
}
