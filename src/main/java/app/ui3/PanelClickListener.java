/*
 * Click handler for the player sliding panel, one instance per button, told apart by the action
 * code given at construction. Code 0 sends a decoded prefix joined with the current subtitle to
 * the home activity's text handler. Codes 1 through 5 and any other value each log their own
 * decoded analytics event and then call one presenter method (cancel, top next, retry, previous,
 * error, bottom next). The event is logged before the presenter call, so it is recorded even if
 * that call throws.
 */
package app.ui3;

import android.view.View;

import app.strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerSlidingPanel;

public final class PanelClickListener implements View.OnClickListener {
    public final int action;
    public final PlayerSlidingPanel panel;

    public PanelClickListener(PlayerSlidingPanel playerSlidingPanel, int i) {
        this.action = i;
        this.panel = playerSlidingPanel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                PlayerSlidingPanel playerSlidingPanel = this.panel;
                try {
                    // Nothing happens when no subtitle is set; exceptions from preparing state or
                    // sending the text are printed and swallowed, so this click never propagates
                    // them.
                    if (playerSlidingPanel.currentSubtitle != null) {
                        AppState.prepare();
                        HomeActivity.instance.handleText(StringDecoder.decode(-1828862977051764L, StringDecoder.keyTable) + playerSlidingPanel.currentSubtitle);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1828996121037940L, StringDecoder.keyTable);
                // getClass() only throws if getInstance returned null; the event itself goes
                // through the static log method.
                analytics.getClass();
                Analytics.log(event);
                this.panel.presenter.onCancel();
                return;
            }
            case 2: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1829026185809012L, StringDecoder.keyTable);
                analytics.getClass();
                Analytics.log(event);
                this.panel.presenter.onTopNextClicked();
                return;
            }
            case 3: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1829056250580084L, StringDecoder.keyTable);
                analytics.getClass();
                Analytics.log(event);
                this.panel.presenter.onRetry();
                return;
            }
            case 4: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1829086315351156L, StringDecoder.keyTable);
                analytics.getClass();
                Analytics.log(event);
                this.panel.presenter.onPreviousClicked();
                return;
            }
            case 5: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1829116380122228L, StringDecoder.keyTable);
                analytics.getClass();
                Analytics.log(event);
                this.panel.presenter.onError2();
                return;
            }
            // Any code outside 0 to 5 triggers the bottom-next action.
            default: {
                Analytics analytics = Analytics.getInstance();
                String event = StringDecoder.decode(-1829146444893300L, StringDecoder.keyTable);
                analytics.getClass();
                Analytics.log(event);
                this.panel.presenter.onBottomNextClicked();
                return;
            }
        }
    }
}
