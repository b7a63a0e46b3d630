package ai;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Stand-in for the sync task of Firebase Cloud Messaging and Instance ID (not served here): work of
 * its owner (a FirebaseMessaging or FirebaseInstanceId) that waits for the device to be online. No
 * messaging server is here, so running it syncs nothing.
 */
public class SyncTask implements Runnable {
    public final Object owner;
    private final Context context;

    public SyncTask(Object owner, Context context) {
        this.owner = owner;
        this.context = context.getApplicationContext();
    }

    public Context appContext() {
        return context;
    }

    /** Whether the device has a connected network. */
    public boolean isDeviceConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void run() {
    }
}
