/*
 * Click handler for the main bottom bar; the kind fixed at construction chooses the action. Kind 0
 * clears the selected tab and shows the bar again. Kind 1 opens the subscription screen, and any
 * other kind opens the download screen. Both of those log an event, reset the bar state, switch
 * the presenter's screen and show the matching section title from a string resource.
 */
package app.ui3;

import android.view.View;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.MainBottomBar;
import com.rennolix.mp4mp3.videodownloader.R;

import strings.StringDecoder;

public final class BottomBarClickListener implements View.OnClickListener {

    public final MainBottomBar bar;

    public final int kind;

    public BottomBarClickListener(MainBottomBar bar, int kind) {
        this.kind = kind;
        this.bar = bar;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The shared selected-tab index is set to -1 before the bar is shown again.
                AppState.selectedTab = -1;
                this.bar.showBar();
                break;
            }
            case 1: {
                MainBottomBar.applyBarState(false);
                StartupConfig config = StartupConfig.getInstance();
                String event = StringDecoder.decode(-1805189117316212L, StringDecoder.table);
                // getClass only throws if getInstance returned null; appendLog itself is static
                // and does not use the instance.
                config.getClass();
                StartupConfig.appendLog(event);
                this.bar.createPresenter().setData(Screen.SUBSCRIPTION);
                // HomeActivity.instance is dereferenced directly, so it must be set before any bar
                // click arrives.
                HomeActivity home = HomeActivity.instance;
                String title = home.getString(R.string.home_bottom_bar_subscriptions);
                home.showSectionTitle(title);
                break;
            }
            default: {
                StartupConfig config = StartupConfig.getInstance();
                String event = StringDecoder.decode(-1805219182087284L, StringDecoder.table);
                config.getClass();
                StartupConfig.appendLog(event);
                // This branch logs the event before resetting the bar state, which is the reverse
                // of the kind 1 order.
                MainBottomBar.applyBarState(false);
                this.bar.createPresenter().setData(Screen.DOWNLOAD);
                HomeActivity home = HomeActivity.instance;
                String title = home.getString(R.string.home_bottom_bar_download);
                home.showSectionTitle(title);
            }
        }
    }
}
