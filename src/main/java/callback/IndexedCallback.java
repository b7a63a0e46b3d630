package callback;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui3.Marker2;

/**
 * Window-insets listener chosen by kind: kind 29, set on a full-screen window's decor view,
 * consumes the insets, so no view below pads for the hidden system bars. Kinds 21 and 22 are the home
 * feed loader's refresh and flag listeners, registered on the shared engine and the flag config
 * while it runs; nothing in the sources calls them back.
 */
public final class IndexedCallback implements OnApplyWindowInsetsListener, Marker2 {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.CONSUMED;
    }
}
