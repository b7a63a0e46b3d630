/*
 * Consumer that acts on a player with the activity it receives; any action other than 0 only saves
 * the controller's playback state. PlayerAction passes it to the player's activity lookup, so
 * nothing runs when no activity is found.
 */
package app.player;

import androidx.fragment.app.FragmentActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.core.PlaybackController;
import app.core.PlayerLauncher;

import com.rennolix.player.helper.PlaybackParameterDialog;

import java.util.function.Consumer;

/**
 * Consumer receiving the player's activity; action 0 shows the playback parameter dialog.
 */
public final class DialogConsumer implements Consumer {
    public final int action;
    public final PlayerEvent player;

    public DialogConsumer(PlayerEvent playerEvent, int i) {
        this.action = i;
        this.player = playerEvent;
    }

    /**
     * Uses the interface default, which runs this consumer and then the given one.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override
    public final void accept(Object obj) {
        PlayerUiBase ui = this.player;
        // The consumed object must be the app's activity (an AppCompatActivity) or the cast throws.
        FragmentActivity activity = (AppCompatActivity) obj;
        switch (this.action) {
            case 0:
                PlaybackController playbackController = ui.controller;
                // The dialog starts from the controller's current speed, pitch and skip-silence
                // setting, receives a PlayerHolder that wraps the same controller, and is shown
                // with no fragment tag.
                PlaybackParameterDialog.newInstance(playbackController.getParameters().speed, playbackController.getParameters().pitch, playbackController.isSkipSilence(), new PlayerHolder(playbackController)).show(activity.getSupportFragmentManager(), null);
                break;
            default:
                ui.controller.saveState();
                int flag = PlayerLauncher.DEFAULT_FLAG;
                break;
        }
    }
}
