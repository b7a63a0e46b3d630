/*
 * A Runnable that applies one visibility or panel change to a DetailPlayerView, chosen by the
 * action code given at construction. Codes 0 to 2 run unguarded. Codes 3, 4, 5 and all others
 * catch any exception and pass it to AppUtils.reportError.
 */
package app.ui3;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class VisibilityTask2 implements Runnable {
    public final int action;
    public final DetailPlayerView target;

    public VisibilityTask2(DetailPlayerView detailPlayerView, int action) {
        this.action = action;
        this.target = detailPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DetailPlayerView detailPlayerView = this.target;
        // 0 hides the controls. 1 and 4 hide relatedRecyclerProgress, 2 hides
        // relatedBottomProgress, and 3 shows relatedRecyclerProgress. 5 collapses the sliding
        // panel, and any other code expands it.
        switch (this.action) {
            case 0:
                detailPlayerView.setControlsVisible(false);
                return;
            case 1:
                detailPlayerView.relatedRecyclerProgress.setVisibility(View.GONE);
                return;
            case 2:
                detailPlayerView.relatedBottomProgress.setVisibility(View.GONE);
                return;
            case 3:
                try {
                    detailPlayerView.relatedRecyclerProgress.setVisibility(View.VISIBLE);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                    return;
                }
            // Has the same effect as case 1, except that a failure is reported instead of thrown.
            case 4:
                try {
                    detailPlayerView.relatedRecyclerProgress.setVisibility(View.GONE);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                    return;
                }
            case 5:
                try {
                    detailPlayerView.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                    return;
                }
            default:
                try {
                    detailPlayerView.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                    return;
                } catch (Exception e) {
                    AppUtils.reportError(null, e);
                    return;
                }
        }
    }
}
