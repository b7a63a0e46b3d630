package core;

import java.util.function.Supplier;

import app.core.PlaybackController;
import app.databinding.PlayerView2;

/** Supplies by kind; kind 0 makes the player's views in the player core's context. */
public final class DefaultPlayerSupplier implements Supplier<Object> {
    public final PlaybackController controller;
    public final int kind;

    public DefaultPlayerSupplier(PlaybackController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            default:
                return new PlayerView2(controller.context);
        }
    }
}
