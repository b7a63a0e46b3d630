/*
 * Bridge whose @JavascriptInterface methods are called by a WebView page to report player time,
 * state, readiness and errors. Time and state reports are written into a PlayerSync built for the
 * same PlayerView and then pushed with syncWithPlayer. WebView calls these methods on a background
 * thread, not the UI thread.
 */
package app.ui3;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.rennolix.mp4mp3.app.PlayerView;
import com.rennolix.mp4mp3.videodownloader.R;

public final class PlayerJsBridge {

    public final PlayerSync stateHolder;

    public final PlayerView playerView;

    public PlayerJsBridge(PlayerView playerView) {
        this.playerView = playerView;
        stateHolder = new PlayerSync(playerView);
    }

    @JavascriptInterface
    public void onCurrentTimeChanged(long currentTime, long totalTime, float speed) {
        stateHolder.positionMs = currentTime;
        stateHolder.durationMs = totalTime;
        stateHolder.playbackSpeed = speed;
        stateHolder.syncWithPlayer();
    }

    @JavascriptInterface
    public void onPlayerError(String message) {
        try {
            // Uses the current context if one is set and falls back to the application context
            // otherwise.
            Context context = AppState.currentContext != null ? AppState.currentContext : AppState.appContext;
            Toast.makeText(context, R.string.recaptcha_request_toast, Toast.LENGTH_LONG).show();
            // A failed error report is ignored so it cannot stop the method; the outer catch also
            // covers Error, so failures while showing the toast are only printed.
            try {
                AppUtils.reportError(null, new Exception(message));
            } catch (Exception ignored) {
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void onPlayerReady() {
        // Marks the player view ready; nothing else is updated on this call.
        this.playerView.ready = true;
    }

    @JavascriptInterface
    public void onPlayerStateChanged(int playerState, long currentTime, long totalTime, float playbackRate) {
        // State 1 sets playing and state 3 sets pendingPlaying, and any other value clears both;
        // for example, state 2 leaves both false.
        boolean playing = playerState == 1;
        stateHolder.playing = playing;
        boolean wasPlaying = playerState == 3;
        stateHolder.state = playerState;
        stateHolder.pendingPlaying = wasPlaying;
        stateHolder.positionMs = currentTime;
        stateHolder.durationMs = totalTime;
        stateHolder.playbackSpeed = playbackRate;
        // All fields are assigned before the sync, so syncWithPlayer sees the complete update at
        // once.
        stateHolder.syncWithPlayer();
    }
}
