package slidingpanel;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Told when the sliding panel moves from one state to another (PanelStateListener).
 */
public interface PanelStateObserver {
    void onStateChanged(SlidingUpPanelLayout.PanelState oldState, SlidingUpPanelLayout.PanelState newState);
}
