/*
 * Starts the player service and builds the intents it reads. startPlayback takes the player type
 * from the connected controller, or AUDIO when none is connected, builds the base intent and adds
 * two extras. It then starts the service in the foreground and refreshes the home panel. The queue
 * itself never travels in the intent: createIntent stores it in the shared pool under a random
 * UUID and passes only that key. If storing fails, the key is left out.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.LruCache;

import androidx.core.content.ContextCompat;
import app.player.speed.PlayerConnection;
import app.queue.PlayerState2;
import app.ui3.AppContext;
import com.rennolix.mp4mp3.app.HomeActivity;
import com.rennolix.player.PlayerService;
import strings.StringDecoder;

import java.util.UUID;

/**
 * Launches {@link PlayerService} with intent extras.
 */
public abstract class PlayerLauncher {

    /**
     * Set to 0 in the static block and never changed.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
        StringDecoder.preload(-2192157080751220L);
        StringDecoder.preload(-2192234390162548L);
    }

    public static void startPlayback(HomeActivity activity, PlayerState2 playerState) {
        PlayerConnection playerConnection = PlayerConnection.getInstance();

        PlaybackController playerConnector = (PlaybackController) playerConnection.playerConnector;
        // No connector means no type, which the next step replaces with AUDIO.
        PlayerType requestedPlayerType = (playerConnector == null) ? null : playerConnector.type;

        if (requestedPlayerType == null) {
            requestedPlayerType = PlayerType.AUDIO;
        }

        // Built with switchToMinimizedMode false.
        Intent intent = createIntent(activity, PlayerService.class, playerState, false);
        intent.putExtra(StringDecoder.decode(-2190529288146036L, StringDecoder.table), true);
        intent.putExtra(StringDecoder.decode(-2190671022066804L, StringDecoder.table), requestedPlayerType.valueForIntent());

        // ContextCompat uses startForegroundService on Android 8 and later and startService before
        // that.
        ContextCompat.startForegroundService(activity, intent);
        refreshPlayerPanel();
    }

    public static void refreshPlayerPanel() {
        try {
            // Failures, including a missing activity instance, are printed and not thrown, so
            // playback still starts.
            HomeActivity.instance.panelHelper.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Intent createIntent(Context context, Class serviceClass, PlayerState2 playerState, boolean switchToMinimizedMode) {
        Intent intent = new Intent(context, serviceClass);

        if (playerState != null) {
            // The serialized queue is kept in a shared cache; only its key travels in the intent
            String cacheKey = UUID.randomUUID().toString();
            LruCache cache = SerializationUtils.pool;
            synchronized (cache) {
                try {
                    cache.put(cacheKey, new ObjectHolder(SerializationUtils.deepCopy(playerState)));
                } catch (Exception e) {
                    Log.e(StringDecoder.decode(-2234965019790452L, StringDecoder.table),
                            StringDecoder.decode(-2235033739267188L, StringDecoder.table), e);
                    // With a null key no queue extra is added, and the intent carries only the
                    // flags below.
                    cacheKey = null;
                }
            }
            if (cacheKey != null) {
                intent.putExtra(StringDecoder.decode(-2190224345468020L, StringDecoder.table), cacheKey);
            }
        }

        // Repeat-all wins when both flags are set: 2 for all, 1 for one, 0 for neither.
        int repeatMode = AppContext.repeatAllEnabled ? 2 : AppContext.repeatOneEnabled ? 1 : 0;

        intent.putExtra(StringDecoder.decode(-2190288769977460L, StringDecoder.table), repeatMode);
        intent.putExtra(StringDecoder.decode(-2190340309585012L, StringDecoder.table), PlayerType.MAIN.valueForIntent());
        intent.putExtra(StringDecoder.decode(-2190391849192564L, StringDecoder.table), switchToMinimizedMode);

        return intent;
    }
}
