/*
 * Accepts player notification posted and cancelled events and returns without calling the listener
 * or reading any argument.
 */
package app.ui.util;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public abstract class NotificationListenerUtil {
    public static void notifyNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }

    public static void notifyNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification, boolean ongoing) {
    }
}
