package app.media2;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import player.TrackCallback;

/**
 * The load that a format group starts for the service its page came from: the callback runs on
 * the main thread, unless the group's lifecycle has ended by then.
 */
public final class FormatSizeLoader {
    public final String serviceId;

    public FormatSizeLoader(String serviceId) {
        this.serviceId = serviceId;
    }

    public void load(Lifecycle scope, TrackCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (scope.getCurrentState() != Lifecycle.State.DESTROYED) callback.run();
        });
    }
}
