/*
 * Click handler for a ShortsCardView. Mode 0 is set on the card itself: it logs and passes the
 * card's video to its presenter's onVideoSelected. Any other mode is set on the overflow button:
 * it logs and passes the clicked view to bindView on the card's PlaybackControls target.
 */
package app.ui;

import android.view.View;

import app.ui3.PlaybackControls;
import app.ui3.StartupConfig;
import strings.StringDecoder;

public final class OverflowClickListener implements View.OnClickListener {
    public final int mode;
    public final ShortsCardView card;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                StartupConfig.getInstance().appendLog(StringDecoder.decode(-2172262792236148L, StringDecoder.table));
                ShortsCardView shortsCardView = this.card;
                // The video and the presenter are both assigned from outside after the card is
                // built, so a click before then only logs.
                if (shortsCardView.video != null && shortsCardView.presenter != null) {
                    this.card.presenter.onVideoSelected(this.card.video);
                    return;
                }
                return;
            default:
                StartupConfig.getInstance().appendLog(StringDecoder.decode(-2172297151974516L, StringDecoder.table));
                ((PlaybackControls) this.card.presenterHolder.target).bindView(view);
                return;
        }
    }

    public OverflowClickListener(ShortsCardView shortsCardView, int mode) {
        this.mode = mode;
        this.card = shortsCardView;
    }
}
