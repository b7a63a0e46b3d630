/*
 * Binds HomeActivity to Service1 from a separate thread, with the activity's own serviceConnection
 * receiving the callbacks.
 */
package app.ui3;

import android.content.Intent;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.x.Service1;

public final class ServiceBindThread extends Thread {
    public final HomeActivity activity;

    public ServiceBindThread(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running.
        homeActivity.bindService(new Intent(homeActivity, Service1.class), homeActivity.serviceConnection, 1);
    }
}
