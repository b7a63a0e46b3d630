package app.async;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rennolix.mp4mp3.app.x.MissionsFragment;
import com.rennolix.mp4mp3.app.x.Service1;

/**
 * The missions screen's link to the download service; owner is the screen that it serves, which
 * lists the service's missions once it is bound.
 */
public final class MultiServiceConnection implements ServiceConnection {
    public final Object owner;

    public MultiServiceConnection(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ((MissionsFragment) owner).showMissions(((Service1.LocalBinder) binder).getService().downloadManager);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
