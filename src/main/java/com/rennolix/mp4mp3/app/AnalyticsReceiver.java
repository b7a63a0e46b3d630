/*
 * Drives a floating audio player from media-button broadcasts. When the intent action matches a
 * decoded string, it gets the shared FloatingPlayerController from AppContainer's holder, creating
 * it on first use. It then reads the KeyEvent extra and, on key-down only, maps key codes to
 * pause, resume, release, closing the floating view or going to the previous item. The static
 * lastKeyTime makes two presses within 500 ms a double press.
 */
package com.rennolix.mp4mp3.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.ui3.AppContainer;
import app.wrap.PreferenceHolder;
import app.ui3.FloatingPlayerController;
import app.ui3.FloatingPlayerView;
import app.ui3.PlayerListenerAdapter;
import app.ui3.ShareHelper;
import strings.StringDecoder;

public class AnalyticsReceiver extends BroadcastReceiver {

    /**
     * Time of the previous key-down in milliseconds. It starts at 0, so the first press is never a
     * double press, and it is updated for every key-down, handled or not.
     */
    public static long lastKeyTime = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String[] table = StringDecoder.table;
        if (StringDecoder.decode(-1483423052401780L, table).equals(intent.getAction())) {
            PreferenceHolder holder = AppContainer
                    .getInstance()
                    .floatingControllerHolder;
            // The floating player is created on first use.
            if (holder.value == null) {
                ShareHelper shareHelper = ((AppContainer) holder.target).getPreferencesHelper();
                // The new controller is stored back into the holder, so later broadcasts reuse the
                // same player.
                holder.value = new FloatingPlayerController(shareHelper.context, new PlayerListenerAdapter(2));
            }
            FloatingPlayerController player = (FloatingPlayerController) holder.value;

            // getParcelableExtra returns null when the extra is absent, and the null check below
            // skips such intents.
            KeyEvent event = intent.getParcelableExtra(StringDecoder.decode(-1483289908415604L, table));

            if (event != null) {
                // Key-up events are ignored, so one physical press acts once.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // A second press within 500 ms counts as a double press.
                    int up = 0;
                    // Example: presses at 1000 and 1300 ms differ by 300, below 500, so up becomes
                    // 1; a gap of exactly 500 does not count.
                    if (System.currentTimeMillis() - lastKeyTime < 500)
                        up = 1;
                    lastKeyTime = System.currentTimeMillis();

                    int keyCode = event.getKeyCode();

                    // Codes 79, 126, 127 and 93 share one toggle: pause if playing, otherwise
                    // release on a double press or resume on a single press.
                    if (keyCode == 79 || keyCode == 126) {
                        //HEADSETHOOK, MEDIA_PLAY
                        if (player.isPlaying())
                            player.pause();
                        else if (up != 0)
                            player.release();
                        else player.resume();
                    } else if (keyCode == 127) {
                        //MEDIA_PAUSE
                        if (player.isPlaying())
                            player.pause();
                        else if (up != 0)
                            player.release();
                        else player.resume();
                    } else if (keyCode == 95) {
                        //SWITCH_CHARSET
                        player.release();
                    } else if (keyCode == 93) {
                        //PAGE_DOWN
                        if (player.isPlaying())
                            player.pause();
                        else if (up != 0)
                            player.release();
                        else player.resume();
                    } else if (keyCode == 94) {
                        //PICTSYMBOLS
                        player.audioManager.unregisterMediaButtonEventReceiver(player.mediaButtonReceiver);
                        // floatingView may be null, so the close and previous calls are guarded;
                        // the button receiver is unregistered either way.
                        FloatingPlayerView view = player.floatingView;
                        if (view != null)
                            view.close();
                    } else if (keyCode == 96) {
                        //BUTTON_A
                        FloatingPlayerView view = player.floatingView;
                        if (view != null)
                            view.getPlayer().previous();
                    }
                }
            }
        }
    }
}
