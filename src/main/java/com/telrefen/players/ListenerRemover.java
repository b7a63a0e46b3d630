/*
 * Removes one listener from an ExoAppPlayer when invoked as a Kotlin Function0. Kind 0 goes to
 * removeListener2 on ExoAppPlayer$errors$1, any other value goes to removeListener3, and the
 * helper's result is returned.
 */
package com.telrefen.players;

import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

public final class ListenerRemover implements Function0 {
    // Selects which player listener this instance removes.
    public final int kind;
    public final Player.Listener listener;
    public final ExoAppPlayer player;

    public ListenerRemover(ExoAppPlayer exoAppPlayer, Player.Listener listener, int i) {
        this.kind = i;
        this.player = exoAppPlayer;
        this.listener = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The listener is cast to the type each branch expects, so a kind that does not
                // match the listener's class throws ClassCastException.
                return ExoAppPlayer$errors$1.removeListener2(this.player, (ExoAppPlayer$errors$1$listener$1) this.listener);
            default:
                return ExoAppPlayer$onPlayerRendering$1.removeListener3(this.player, (ExoAppPlayer$onPlayerRendering$1$listener$1) this.listener);
        }
    }
}
