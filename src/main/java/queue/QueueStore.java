package queue;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.List;

/**
 * Saves the music player's queues, as JSON lists under a key, in the app's private preferences.
 */
public final class QueueStore {
    private static QueueStore instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private QueueStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("music_queue", Context.MODE_PRIVATE);
    }

    public static synchronized QueueStore getInstance(Context context) {
        if (instance == null) {
            instance = new QueueStore(context);
        }
        return instance;
    }

    public void putList(String key, List list) {
        prefs.edit().putString(key, gson.toJson(list)).apply();
    }
}
