package mapping;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

/**
 * The context a JSON tree deserializer is handed: it turns a sub-tree into an object of a model
 * class through the Gson that is reading, so the adapters registered there apply.
 */
public class ActionCallback {

    public final JsonDeserializationContext context;

    public ActionCallback(JsonDeserializationContext context) {
        this.context = context;
    }

    /** A null or missing element gives null. */
    public <T> T deserialize(JsonElement json, Class<T> cls) {
        return json == null ? null : context.deserialize(json, cls);
    }

    public <T> T fromJson(JsonElement json, Class<T> cls) {
        return deserialize(json, cls);
    }
}
