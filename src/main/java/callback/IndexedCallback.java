package callback;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.ui3.Marker2;
import app.ui3.SimpleAction;

import com.google.android.datatransport.TransportScheduleCallback;

/**
 * Window-insets listener chosen by kind: kind 29, set on a full-screen window's decor view,
 * consumes the insets, so no view below pads for the hidden system bars. Kinds 21 and 22 are the home
 * feed loader's refresh and flag listeners, registered on the shared engine and the flag config
 * while it runs; nothing in the sources calls them back. Kind 14 is told when a session event has
 * been scheduled on the transport, and keeps nothing. Kind 2 is a channel row's theme listener: on a
 * theme change it has its presenter (the target) colour the row again.
 */
public final class IndexedCallback implements OnApplyWindowInsetsListener, Marker2, TransportScheduleCallback, SimpleAction {
    public final int kind;
    public final Object target;

    public IndexedCallback(int kind) {
        this(null, kind);
    }

    public IndexedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void perform() {
        if (kind == 2) {
            ((SimpleAction) target).perform();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void onSchedule(Exception error) {
    }
}
