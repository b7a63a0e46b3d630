package callback;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener chosen by kind: kind 29, set on a full-screen window's decor view,
 * consumes the insets, so no view below pads for the hidden system bars.
 */
public final class IndexedCallback implements OnApplyWindowInsetsListener {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.CONSUMED;
    }
}
