/*
 * Applies a fixed boolean to each PlayerUi: kind 0 passes the flag to setEmpty, and any other kind
 * passes its negation to setEnabled.
 */
package app.core;

import java.util.function.Consumer;

import app.playerui.PlayerUi;

public final class ToggleConsumer implements Consumer {
    public final int kind;
    public final boolean flag;

    public ToggleConsumer(boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0: {
                boolean isEmpty = this.flag;
                PlayerUi controller = (PlayerUi) o;
                controller.setEmpty(isEmpty);
                return;
            }
            default: {
                boolean flag = this.flag;
                PlayerUi player = (PlayerUi) o;
                // A true flag disables the player UI.
                player.setEnabled(!flag);
                return;
            }
        }
    }

    /**
     * Uses the standard Consumer composition; the kind plays no part in it.
     */
    @Override
    public Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        return Consumer.super.andThen(consumer);
    }
}
