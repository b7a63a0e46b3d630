package app.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads values by key from a body of text that holds a JSON object. A body that is not a JSON
 * object reads as empty.
 */
public final class BodyReader {
    public final JSONObject json;

    public BodyReader(String body) {
        JSONObject parsed;
        try {
            parsed = new JSONObject(body);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.json = parsed;
    }

    /** The value under key, or null when there is none. */
    public final Object get(String key) {
        return json.opt(key);
    }
}
