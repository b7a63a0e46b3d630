/*
 * Registers a low-importance notification channel on Android 8.0 and later, with lights,
 * vibration, a blue light color and private lockscreen visibility. One constructor creates the
 * general channel through the platform NotificationManager. The other creates the player channel
 * through NotificationManagerCompat, keeping a given compat instance or building one from the
 * service. Exceptions during registration are printed and swallowed, so they do not reach the
 * caller.
 */
package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.rennolix.player.PlayerService;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationChannelHelper {

    /**
     * Set only by the player-service constructor, either to the caller's instance or to one built
     * from the service.
     */
    public NotificationManagerCompat notifier;
    public static final String CHANNEL_ID = strings.StringDecoder.decodeCached(-326848489131124L, strings.StringDecoder.cache);
    public static final String PLAYER_CHANNEL_ID = strings.StringDecoder.decodeCached(
            -326942978411636L, strings.StringDecoder.cache);
    public static final String CHANNEL_NAME = strings.StringDecoder.decodeCached(-326994518019188L, strings.StringDecoder.cache);
    /**
     * Starts null in the first constructor, so the system service lookup there always runs.
     */
    public NotificationManager notificationManager;

    public NotificationChannelHelper(Context context) {
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                NotificationChannel mChannel = new NotificationChannel(
                        CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                mChannel.setLightColor(Color.BLUE);
                mChannel.setLockscreenVisibility(
                        Notification.VISIBILITY_PRIVATE);
                if (notificationManager == null) {
                    notificationManager = (NotificationManager)
                            context.getSystemService(strings.StringDecoder.decodeCached(
                                    -326792654556276L, strings.StringDecoder.cache));
                }
                // Creating a channel whose ID already exists updates it and does not duplicate it,
                // so building this helper for each notification, as createNotification does, is
                // harmless.
                notificationManager.createNotificationChannel(mChannel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NotificationChannelHelper(PlayerService service, NotificationManagerCompat notifier) {

        this.notifier = notifier;
        try {
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)) {
                NotificationChannel mChannel = new NotificationChannel(
                        PLAYER_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
                mChannel.enableLights(true);
                mChannel.enableVibration(true);
                mChannel.setLightColor(Color.BLUE);
                mChannel.setLockscreenVisibility(
                        Notification.VISIBILITY_PRIVATE);
                // A null compat argument is replaced by one bound to the service.
                if (this.notifier == null) {
                    this.notifier = NotificationManagerCompat.from(service);
                }
                NotificationManagerCompat compat = this.notifier;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    compat.createNotificationChannel(mChannel);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
