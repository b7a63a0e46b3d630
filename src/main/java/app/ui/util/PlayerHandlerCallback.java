/*
 * Routes Handler messages to a static handler on one of five player library objects, chosen by
 * kind.
 */
package app.ui.util;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource2;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.ListenerSet;

public final class PlayerHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    /**
     * target's type must match kind, or the cast in handleMessage throws ClassCastException.
     */
    public PlayerHandlerCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        // Kind 0 is a PlayerNotificationManager, 1 a ListenerSet, 2 a DownloadManager, 3 a
        // ConcatenatingMediaSource, and any other kind a ConcatenatingMediaSource2. The returned
        // flag tells the Handler whether the message was handled.
        switch (this.kind) {
            case 0:
                return PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
            case 1:
                return ListenerSet.b((ListenerSet) this.target, message);
            case 2:
                return DownloadManager.a((DownloadManager) this.target, message);
            case 3:
                return ConcatenatingMediaSource.f((ConcatenatingMediaSource) this.target, message);
            default:
                return ConcatenatingMediaSource2.f((ConcatenatingMediaSource2) this.target, message);
        }
    }
}
