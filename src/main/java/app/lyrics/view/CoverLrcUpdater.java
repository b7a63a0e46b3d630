/*
 * Runnable for a CoverLrcView: kind 0 performs a pending auto-scroll once the view is loaded, and
 * any other kind turns auto-scroll off.
 */
package app.lyrics.view;

import code.neon.app.musicplayer.lyrics.CoverLrcView;

public final class CoverLrcUpdater implements Runnable {

    public final int kind;
    public final CoverLrcView view;

    public CoverLrcUpdater(CoverLrcView coverLrcView, int i) {
        this.kind = i;
        this.view = coverLrcView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CoverLrcView coverLrcView = this.view;
                if (coverLrcView.isLoaded() && coverLrcView.autoScrollPending) {
                    // The flag is cleared before scrolling, so the scroll to scrollOffset runs
                    // once per request; while the view is not loaded the flag stays set for a
                    // later run.
                    coverLrcView.autoScrollPending = false;
                    coverLrcView.scrollToLine(coverLrcView.scrollOffset, coverLrcView.animationDuration);
                    return;
                }
                return;
            default:
                CoverLrcView coverLrcView2 = this.view;
                coverLrcView2.setAutoScroll(false);
                return;
        }
    }
}
