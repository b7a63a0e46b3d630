/*
 * Reports whether the device has internet access by checking the internet capability of
 * ConnectivityManager's active network. When the network or its capabilities are unavailable, it
 * falls back to the wrapped MediaSession's own isActive answer. Attach and detach are passed
 * unchanged to that session.
 */
package app.ui3;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import ai.MediaSession;

public final class NetworkStatusChecker implements CommentActionListener {
    public final ConnectivityManager connectivityManager;
    public final MediaSession fallback;

    public NetworkStatusChecker(ConnectivityManager connectivityManager, MediaSession mediaSession) {
        this.connectivityManager = connectivityManager;
        this.fallback = mediaSession;
    }

    @Override
    public final void onAttach(StoreHolder storeHolder) {
        this.fallback.onAttach(storeHolder);
    }

    @Override
    public final boolean isActive() {
        ConnectivityManager manager = this.connectivityManager;
        Network activeNetwork = manager.getActiveNetwork();
        MediaSession session = this.fallback;
        // Having no active network, or no capabilities for it, defers to the fallback instead of
        // returning false.
        if (activeNetwork == null) {
            return session.isActive();
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(activeNetwork);
        if (capabilities != null) {
            // 12 is NET_CAPABILITY_INTERNET
            return capabilities.hasCapability(12);
        }
        return session.isActive();
    }

    @Override
    public final void onDetach(StoreHolder storeHolder) {
        this.fallback.onDetach(storeHolder);
    }
}
