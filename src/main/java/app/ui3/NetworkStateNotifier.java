/*
 * Broadcasts network changes to ItemHolder listeners that are held by weak reference. Under the
 * listeners lock it gathers the holders still alive and removes cleared references. It then walks
 * that snapshot outside the lock.
 */
package app.ui3;

import android.net.NetworkInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class NetworkStateNotifier {
    public static final NetworkStateNotifier instance = new NetworkStateNotifier();
    public final ArrayList listeners;

    public NetworkStateNotifier() {
        new ArrayList();
        listeners = new ArrayList();
        new ArrayList();
        new ArrayList();
    }

    public final void notifyNetworkChanged(NetworkInfo info) {
        // Holders are copied into a snapshot so that per-holder work runs without holding the
        // listeners lock.
        ArrayList alive = new ArrayList();
        synchronized (listeners) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                WeakReference ref = (WeakReference) iterator.next();
                ItemHolder holder = (ItemHolder) ref.get();
                if (holder != null) {
                    alive.add(holder);
                } else {
                    iterator.remove();
                }
            }
        }
        Iterator iterator2 = alive.iterator();
        while (iterator2.hasNext()) {
            ItemHolder holder2 = (ItemHolder) iterator2.next();
            VideoConstants vc = holder2.item;
            // A null NetworkInfo counts the same as a disconnected one.
            if (info != null && info.isConnected()) {
                info.getTypeName();
            }
        }
    }
}
