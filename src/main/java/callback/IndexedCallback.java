package callback;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui3.Marker2;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Window-insets listener chosen by kind: kind 29, set on a full-screen window's decor view,
 * consumes the insets, so no view below pads for the hidden system bars. Kinds 21 and 22 are the home
 * feed loader's refresh and flag listeners, registered on the shared engine and the flag config
 * while it runs; nothing in the sources calls them back. Kind 14 is told when a session event has
 * been scheduled on the transport, and keeps nothing.
 */
public final class IndexedCallback implements OnApplyWindowInsetsListener, Marker2, TransportScheduleCallback {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onSchedule(Exception error) {
    }
}
