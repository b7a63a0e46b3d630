/*
 * Passes the int fixed at construction to setValue on each PlayerUi it receives; any other element
 * type throws ClassCastException.
 */
package app.core;

import java.util.function.Consumer;

import app.playerui.PlayerUi;

public final class PlayerIntSetter implements Consumer {
    public final int value;

    public PlayerIntSetter(int value) {
        this.value = value;
    }

    @Override
    public final void accept(Object o) {
        int value = this.value;
        ((PlayerUi) o).setValue(value);
    }
}
