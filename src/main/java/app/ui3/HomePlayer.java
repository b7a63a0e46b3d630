package app.ui3;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * The player that the home screen shows in home-player mode (AppState.homePlayerMode,
 * HomeActivity.homePlayer): PlayerPresenter reads its length, seeks it and, on a retry, closes
 * its controls.
 */
public final class HomePlayer {
    public final Player mediaPlayer;
    public final Controls controls;

    public HomePlayer(Player mediaPlayer, View controlsView) {
        this.mediaPlayer = mediaPlayer;
        this.controls = new Controls(controlsView);
    }

    public void seekTo(long positionMs) {
        this.mediaPlayer.seekTo(positionMs);
    }

    /** The player's controls; close() hides them. */
    public static final class Controls {
        public final View view;

        public Controls(View view) {
            this.view = view;
        }

        public void close() {
            this.view.setVisibility(View.GONE);
        }
    }
}
