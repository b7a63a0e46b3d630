/*
 * Builds the audio player's notification from a custom RemoteViews layout, reading the floating
 * player's current state on each build() call, so calling it again yields an updated notification.
 * On API 26 and later it first makes sure a notification channel exists. The layout gets the
 * current item's title, found in the media session by the floating player's id, and a play or
 * pause control chosen by whether the player is playing. It also gets next, previous and close
 * controls that send actions to PlayerService, a title tap that opens HomeActivity, and an
 * expand/minify control whose intent comes from MinifyAction.
 */
package app.ui3;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import ai.MediaSession;

import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.mp4mp3.app.PlayerService;
import com.rennolix.mp4mp3.videodownloader.R;

import nr.StringDecoder;
import tg.MinifyAction;
import app.common.Settings2;

public final class PlayerNotification {
    public final NotificationManager manager;
    public final FloatingPlayerController player;
    public final MinifyAction minifyState;
    public final MediaSession library;
    public final PlaybackBridge controller;
    public final Bitmap largeIcon;
    public final int color;
    public final String packageName;

    /**
     * Keeps the collaborators for build(): the floating player for the current id and play state,
     * the media session for titles, and the bridge whose target serves as Context. It also keeps
     * MinifyAction for the expand/minify intent, plus the icon, tint and package name for the
     * layout.
     */
    public PlayerNotification(NotificationManager notificationManager, FloatingPlayerController floatingPlayerController, MinifyAction minifyAction, MediaSession mediaSession, PlaybackBridge playbackBridge, Bitmap bitmap, int i, String str) {
        this.manager = notificationManager;
        this.player = floatingPlayerController;
        this.minifyState = minifyAction;
        this.library = mediaSession;
        this.controller = playbackBridge;
        this.largeIcon = bitmap;
        this.color = i;
        this.packageName = str;
    }

    public final Notification build() {
        String[] strArr = StringDecoder.table;
        // The bridge's target is cast to PlayerService and used as the Context for every intent
        // and pending intent below; any other target type throws ClassCastException.
        Context context = (PlayerService) this.controller.target;
        // Notification channels exist only from API 26, so older releases skip this block and rely
        // on setPriority below.
        if (Build.VERSION.SDK_INT >= 26) {
            String channelId = StringDecoder.decode(-1811189186628724L, strArr);
            NotificationManager notificationManager = this.manager;
            // A channel is created only when the lookup returns null, so repeated build calls do
            // not create it again.
            if (notificationManager.getNotificationChannel(channelId) == null) {
                // Importance 2 is IMPORTANCE_LOW, which shows the notification without sound;
                // lockscreen visibility 1 below is VISIBILITY_PUBLIC.
                NotificationChannel notificationChannel = new NotificationChannel(StringDecoder.decode(-1811330920549492L, strArr), StringDecoder.decode(-1811472654470260L, strArr), 2);
                notificationChannel.setDescription(StringDecoder.decode(-1811558553816180L, strArr) + Settings2.prefsName + StringDecoder.decode(-1811670222965876L, strArr));
                notificationChannel.setLockscreenVisibility(1);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // On API 26 and later the id given here must name an existing channel for the system to
        // show the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, StringDecoder.decode(-1811691697802356L, strArr));
        RemoteViews remoteViews = new RemoteViews(this.packageName, R.layout.view_notification_audio);
        FloatingPlayerController floatingPlayerController = (FloatingPlayerController) this.player;
        FloatingPlayerView floatingPlayer = floatingPlayerController.floatingView;
        // With no floating view there is no id, and a fixed placeholder title is used; a lookup
        // miss leaves title null, which the text view shows as empty.
        String id = floatingPlayer != null ? floatingPlayer.getPlayer().getId() : null;
        String title;
        if (id == null) {
            title = StringDecoder.decode(-1811833431723124L, strArr);
        } else {
            MediaItem2 library2 = this.library.findById(id);
            title = library2 != null ? library2.title : null;
        }
        remoteViews.setTextViewText(R.id.view_notification_audio_title, title);
        int i = Build.VERSION.SDK_INT;
        // The control shows pause while playing and play otherwise, and each tap starts
        // PlayerService with a decoded action string.
        if (floatingPlayerController.isPlaying()) {
            // API 31 requires every PendingIntent to declare mutability, hence the different flag
            // values on each side of this check. All service intents use request code 0 and differ
            // only in action, and that difference is what keeps them from resolving to one shared
            // PendingIntent.
            if (i >= 31) {
                remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_play_pause, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827059090787444L, strArr)), 167772160));
            } else {
                remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_play_pause, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827114925362292L, strArr)), 134217728));
            }
            remoteViews.setImageViewResource(R.id.view_notification_audio_play_pause, R.drawable.notification_ic_pause_white_24dp);
        } else {
            if (i >= 31) {
                remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_play_pause, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827170759937140L, strArr)), 33554432));
            } else {
                remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_play_pause, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827222299544692L, strArr)), 134217728));
            }
            remoteViews.setImageViewResource(R.id.view_notification_audio_play_pause, R.drawable.notification_ic_play_arrow_white_24dp);
        }
        if (i >= 31) {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_next, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1826956011572340L, strArr)), 167772160));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_next, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827007551179892L, strArr)), 134217728));
        }
        if (i >= 31) {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_prev, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827273839152244L, strArr)), 167772160));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_prev, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1827342558628980L, strArr)), 134217728));
        }
        if (i >= 31) {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_close, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1826844342422644L, strArr)), 167772160));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_close, PendingIntent.getService(context, 0, new Intent(context, PlayerService.class).setAction(StringDecoder.decode(-1826900176997492L, strArr)), 134217728));
        }
        // Tapping the title opens HomeActivity through a TaskStackBuilder, so the launched task
        // has a back stack built from the added intent.
        TaskStackBuilder backStack = TaskStackBuilder.create(context);
        backStack.addNextIntent(new Intent(context, HomeActivity.class));
        if (Build.VERSION.SDK_INT >= 31) {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_title, backStack.getPendingIntent(0, 167772160));
        } else {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_title, backStack.getPendingIntent(0, 134217728));
        }
        // The expand/minify control always takes its intent from MinifyAction, whichever mode it
        // reports.
        int i3 = this.minifyState.mode;
        if (i3 == 0) {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_expand_minify, this.minifyState.pendingIntent());
        } else {
            remoteViews.setOnClickPendingIntent(R.id.view_notification_audio_expand_minify, this.minifyState.pendingIntent());
        }
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setContentText(context.getString(R.string.player_running));
        builder.setSmallIcon(R.drawable.player_ic_headset_white_24dp);
        builder.setLargeIcon(this.largeIcon);
        builder.setContent(remoteViews);
        // Priority 2 is PRIORITY_MAX, which decides prominence on releases before API 26, where no
        // channel exists.
        builder.setPriority(2);
        builder.setColor(this.color);
        return builder.build();
    }
}
