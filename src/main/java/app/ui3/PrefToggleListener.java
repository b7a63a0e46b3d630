/*
 * Handles the three player switches, picking the setting by the action code fixed at construction;
 * code 1 also reloads the playback service and refreshes the home activity's player so the video
 * change takes effect.
 */
package app.ui3;

import android.widget.CompoundButton;

import app.strings.StringDecoder;

import com.rennolix.mp4mp3.app.HomeActivity;

/**
 * Each action saves one boolean setting as an int flag, 1 or 0, and also updates the in-memory
 * AppContext flag that the player panel's switches show (auto-play, video, loop).
 */
public final class PrefToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;

    public PrefToggleListener(int i) {
        this.action = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.action) {
            case 0: {
                AppContext.autoPlayEnabled = z;
                // apply() writes in the background, so the in-memory flag set just above is what
                // the rest of the app reads immediately.
                AppState.getPreferences().edit().putInt(StringDecoder.decode(-1896135049809012L, StringDecoder.keyTable), z ? 1 : 0).apply();
                return;
            }
            case 1: {
                AppContext.videoEnabled = z;
                AppState.getPreferences().edit().putInt(StringDecoder.decode(-1896203769285748L, StringDecoder.keyTable), z ? 1 : 0).apply();
                try {
                    // A reload failure is printed and ignored so that the player refresh below
                    // still runs.
                    AppState.playerService.getClass();
                    ((Reloadable) AppServices.sharedService().playbackService).reload();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HomeActivity.instance.refreshPlayer(null, null);
                return;
            }
            // Every code other than 0 and 1 toggles looping.
            default:
                AppContext.loopEnabled = z;
                AppState.getPreferences().edit().putInt(StringDecoder.decode(-1896233834056820L, StringDecoder.keyTable), z ? 1 : 0).apply();
                return;
        }
    }
}
