package app.parcel;

import com.grack.nanojson.JsonObject;
import com.grack.nanojson.JsonParser;
import com.grack.nanojson.JsonParserException;

import cache.DiskCache;
import cache.MemoryCache;
import errors.ExtractorException;

/**
 * The site's answers as JSON objects: parses a page's JSON and reads a value by its dotted path.
 * Also holds the content language and country that the last loaded page config asked for.
 */
public final class CacheHolder {
    public static DiskCache diskCache;
    public static MemoryCache memoryCache;

    /** The text as a JSON object; text that is not one throws ExtractorException. */
    public static JsonObject parse(String json) throws ExtractorException {
        try {
            return JsonParser.object().from(json);
        } catch (JsonParserException e) {
            throw new ExtractorException("Could not parse JSON: " + e.getMessage());
        }
    }

    /** The text as a JSON object, for callers that handle no parse failure: it is thrown unchecked. */
    public static JsonObject wrap(String json) {
        try {
            return JsonParser.object().from(json);
        } catch (JsonParserException e) {
            throw new IllegalArgumentException("Could not parse JSON: " + e.getMessage(), e);
        }
    }

    /**
     * The value at the dotted path (as "a.b.c") of the object, as the given type; a missing step or
     * a value of another type throws ExtractorException.
     */
    public static <T> T resolve(JsonObject object, String path, Class<T> type) throws ExtractorException {
        String[] keys = path.split("\\.");
        JsonObject current = object;
        for (int i = 0; i < keys.length - 1; i++) {
            current = current.getObject(keys[i], null);
            if (current == null) {
                throw new ExtractorException("Missing " + keys[i] + " in " + path);
            }
        }
        Object value = current.get(keys[keys.length - 1]);
        if (!type.isInstance(value)) {
            throw new ExtractorException("No " + type.getSimpleName() + " at " + path);
        }
        return type.cast(value);
    }
}
