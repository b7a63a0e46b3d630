package async;

import java.util.function.ToIntFunction;

import storyboard.Cache2;

/**
 * A key that the seek-bar previews rank storyboards by (kinds 6 and 7: the highest and the lowest
 * quality); the key is a frame's pixel count, width times height.
 */
public final class PlaylistTab implements ToIntFunction {
    public final int kind;

    public PlaylistTab(int kind) {
        this.kind = kind;
    }

    @Override
    public final int applyAsInt(Object value) {
        Cache2 spec = (Cache2) value;
        return spec.getFrameWidth() * spec.getFrameHeight();
    }
}
