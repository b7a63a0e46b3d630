package json;

import com.google.gson.Gson;

/**
 * Writes the events that DiskCache stores as JSON text.
 */
public final class JsonCodec {
    public static final JsonCodec ENCODER = new JsonCodec();

    private final Gson gson = new Gson();

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
