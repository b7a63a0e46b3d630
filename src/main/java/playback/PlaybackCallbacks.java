package playback;

import android.view.ViewGroup;

/**
 * The sizes a view is laid out at (width, height, start offset, current size, layout params),
 * and a reset of its state.
 */
public interface PlaybackCallbacks {
    int getWidth();

    int getHeight();

    int getOffset();

    int getCurrentSize();

    ViewGroup.LayoutParams createLayoutParams();

    void onReset();
}
