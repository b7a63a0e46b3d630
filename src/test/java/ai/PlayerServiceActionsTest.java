package ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.rennolix.mp4mp3.videodownloader.R;
import com.rennolix.player.PlayerService;

import java.util.Locale;

import app.ui3.AppContext;

import notification.NotificationChannelHelper;
import nr.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The video player service's notification actions: the receiver that the service registers when
 * it is created drives its player, the close action shuts the service down unless the broadcast
 * carries flags 0x10, and the locale action applies the app's chosen language. Its foreground
 * notification sits on the player channel that NotificationChannelHelper registers.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceActionsTest {

    private static void send(PlayerService service, long actionId, int flags) {
        service.sendBroadcast(new Intent(StringDecoder.decode(actionId, StringDecoder.keys)).setFlags(flags));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theRepeatActionStepsThePlayersRepeatMode() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        assertEquals(0, service.player.player.getRepeatMode());
        send(service, -2215946904603764L, 0);
        assertEquals(1, service.player.player.getRepeatMode());
    }

    @Test
    public void theCloseActionShutsTheServiceDownUnlessFlagged() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        send(service, -2213881025334388L, 0x10);
        assertNotNull(service.player);
        send(service, -2213881025334388L, 0);
        assertNull(service.player);
        assertEquals(true, shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void theLocaleActionAppliesTheChosenLanguageToTheService() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        AppContext.getPrefs().edit().putString(service.getString(R.string.app_language_key), "pt-BR").commit();
        send(service, -2216256142249076L, 0);
        assertEquals(new Locale("pt", "BR"), service.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void theForegroundNotificationSitsOnTheRegisteredPlayerChannel() {
        PlayerService service = Robolectric.buildService(PlayerService.class).create().get();
        service.player.updateNotification();
        String channel = shadowOf(service).getLastForegroundNotification().getChannelId();
        assertEquals(NotificationChannelHelper.PLAYER_CHANNEL_ID, channel);
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel(channel).getImportance());
    }
}
