/*
 * When the player service is bound, this wires it into the home activity. It stores and binds the
 * binder, takes the service's queue, builds a queue adapter over that queue with the activity's
 * empty-list view and queue listener, and registers first the adapter and then the activity as
 * binder listeners. It then refreshes the playback UI and clears the service's stopped flag.
 * Disconnection does nothing, so the activity keeps every field set here.
 */
package app.ui3;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.videodownloader.R;

import player.PlayerBinder;

/**
 * ServiceConnection that wires the bound player into the home activity.
 */
public final class HomeServiceConnection implements ServiceConnection {

    public final HomeActivity activity;

    public HomeServiceConnection(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast expects the bound service to return a PlayerBinder; any other IBinder throws
        // ClassCastException before any field is set.
        PlayerBinder binder = (PlayerBinder) iBinder;
        HomeActivity homeActivity = this.activity;

        homeActivity.playerBinder = binder;
        binder.bind();

        // queueItems now refers to the service's own queue object, so changes the service makes to
        // that list show through the activity's field.
        homeActivity.queueItems = homeActivity.playerBinder.service.queue;

        PlayQueueAdapter videoPlayer2 =
                new PlayQueueAdapter(
                        homeActivity,
                        homeActivity.queueItems,
                        homeActivity.findViewById(R.id.list_empty_view),
                        homeActivity.queueListener);

        homeActivity.queueAdapter = videoPlayer2;
        videoPlayer2.listener = new app.ui.NoOpCallbacks(14);
        homeActivity.playerBinder.addListener(videoPlayer2);

        homeActivity.getAppComponent().getPlaybackUi().update();
        homeActivity.playerBinder.addListener(homeActivity);

        homeActivity.playerBinder.service.stopped = false;
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
