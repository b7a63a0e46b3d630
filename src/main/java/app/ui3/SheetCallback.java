/*
 * Reattaches the player view to the home activity when the sliding panel becomes hidden or
 * collapsed; every other panel state is ignored.
 */
package app.ui3;

import android.widget.FrameLayout;

import com.rennolix.mp4mp3.app.HomeActivity;

import app.panel.PanelListener;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class SheetCallback implements PanelListener {
    public final HomeActivity activity;

    public SheetCallback(HomeActivity act) {
        activity = act;
    }

    @Override
    public final void onStateChanged(SlidingUpPanelLayout.PanelState oldState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.HIDDEN) || newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            FrameLayout aiv = this.activity.playerContainer;
            if (aiv instanceof DetailPlayerView) {
                // playerMode 0 uses attachPlayer and any other mode uses attachPlayerForMode;
                // containers other than DetailPlayerView are left alone.
                if (HomeActivity.playerMode != 0) {
                    DetailPlayerView aiv2 = (DetailPlayerView) aiv;
                    this.activity.attachPlayerForMode(aiv2);
                } else {
                    this.activity.attachPlayer((DetailPlayerView) aiv);
                }
            }
        }
    }
}
