/*
 * Dispatches one click on a floating player view by the action code fixed at construction. Code 0
 * opens the overflow menu, 1 toggles fullscreen, 2 closes the view, and 3 toggles play and pause.
 * Any other code expands the view, but only when the environment check passes and the debug flag
 * is on.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageView;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerFloatingView;
import com.rennolix.mp4mp3.videodownloader.R;

import strings.StringDecoder;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int action;
    public final FloatingPlayerView target;

    public ActionClickListener2(FloatingPlayerView t, int a) {
        this.action = a;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                try {
                    // An exception from building or showing the menu is printed and swallowed, so
                    // the click never throws.
                    target.showOverflowMenu(view);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                target.setFullscreen(!target.isFullscreen);
                return;
            case 2:
                // Clears the shared pendingReset flag before close runs, so close and anything it
                // triggers see the flag as false.
                AppContext.pendingReset = false;
                target.close();
                return;
            case 3:
                ImageView playPauseButton = target.playPauseButton;
                // The hide timer is scheduled and the player state is updated before the toggle,
                // even when the toggle below is skipped.
                target.scheduleHideControls(false);
                PlayerFloatingView w = (PlayerFloatingView) target.playerView;
                w.updatePlayerState(false);
                // The toggle happens only when the active player for the config's type is visible;
                // otherwise the button icon is left unchanged.
                if (w.getActivePlayer(w.buildPlayerConfig().getType()).isVisible()) {
                    if (w.buildPlayerConfig().isPlaying()) {
                        w.buildPlayerConfig().pause();
                        // The icon shows the action that is now available: after pausing it shows
                        // play, and after playing it shows pause.
                        playPauseButton.setImageResource(R.drawable.ic_play_arrow_white_24dp);
                    } else {
                        w.buildPlayerConfig().play();
                        playPauseButton.setImageResource(R.drawable.ic_pause_white_24dp);
                    }
                }
                return;
            default:
                if (!EnvironmentChecks.isUnsafeEnvironment(view.getContext()) && AppContainer.debugMode) {
                    try {
                        // Reads a stored counter that defaults to 0 and writes it back plus one.
                        // The old value is then compared with a number parsed from another
                        // preference.
                        int x = AppContext.getPreferences().getInt(StringDecoder.decode(-1815591528107124L, StringDecoder.keys), 0);
                        AppContext.getPreferences().edit().putInt(StringDecoder.decode(-1815638772747380L, StringDecoder.keys), x + 1).commit();
                        int i2 = Integer.parseInt(AppUtils.getPref(StringDecoder.decode(-1815686017387636L, StringDecoder.keys), StringDecoder.decode(-1815724672093300L, StringDecoder.keys)));
                        if (x == i2) {
                            HomeActivity.instance.getClass();
                        }
                    } catch (Exception e2) {
                        // A parse failure is printed and reported, and setExpanded below still
                        // runs because it sits outside the try.
                        e2.printStackTrace();
                        AppUtils.reportError(null, e2);
                    }
                    this.target.setExpanded(true);
                }
        }
    }
}
