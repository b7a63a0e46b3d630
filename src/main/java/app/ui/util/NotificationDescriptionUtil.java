/*
 * Reports no current content text for any adapter and player, so callers must accept null.
 */
package app.ui.util;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public abstract class NotificationDescriptionUtil {
    public static CharSequence getCurrentContentText(PlayerNotificationManager.MediaDescriptionAdapter mediaDescriptionAdapter, Player player) {
        return null;
    }
}
