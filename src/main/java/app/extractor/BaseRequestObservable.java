package app.extractor;

import com.google.gson.Gson;

/**
 * Base of the app's single-value request sources; holds the one Gson that turns the feed models
 * to JSON text and back.
 */
public class BaseRequestObservable {
    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
