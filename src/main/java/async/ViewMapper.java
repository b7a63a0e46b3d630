package async;

import java.util.function.Function;

import player.PopupPlayerEvent;

/** Maps a value by kind; kind 21 gives a popup player's views. */
public final class ViewMapper implements Function<Object, Object> {
    public final int kind;

    public ViewMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            default:
                return ((PopupPlayerEvent) value).binding;
        }
    }
}
