/*
 * One click listener class serves two buttons of a VideoHorizontalCardView, which are told apart
 * by action. Action 0 logs an analytics event and passes the card's item to the card's
 * VideoSelectListener when both are set. Every other action logs a different event and binds the
 * clicked view into the card's menu presenter's controller.
 */
package app.ui3;

import android.view.View;

import app.ui.VideoSelectListener;
import strings.StringDecoder;

public final class ButtonClickListener implements View.OnClickListener {
    public final VideoHorizontalCardView target;
    public final int action;

    public ButtonClickListener(VideoHorizontalCardView videoHorizontalCardView, int i) {
        this.action = i;
        this.target = videoHorizontalCardView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                Analytics analytics = Analytics.getInstance();
                String eventName = StringDecoder.decode(-1915900489305204L, StringDecoder.table);
                analytics.getClass();
                Analytics.logEvent(eventName);
                MediaItem2 item = this.target.item;
                // A card with no item or no presenter only logs the event.
                if (item != null) {
                    VideoSelectListener presenter = this.target.presenter;
                    if (presenter != null) {
                        presenter.onVideoSelected(item);
                    }
                }
                return;
            }
            // Every action other than 0 takes this branch, not only 1.
            default: {
                Analytics analytics = Analytics.getInstance();
                String eventName = StringDecoder.decode(-1915934849043572L, StringDecoder.table);
                analytics.getClass();
                Analytics.logEvent(eventName);
                this.target.menuPresenter.controller.bindView(view);
                return;
            }
        }
    }
}
