package jsontree;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import mapping.ActionCallback;

/**
 * A Gson deserializer for a model class that reads the tree with the help of an ActionCallback;
 * Gson's call hands on to it with the context wrapped.
 */
public interface JsonDeserializer extends com.google.gson.JsonDeserializer<Object> {

    Object deserialize(JsonElement json, ActionCallback context);

    @Override
    default Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return deserialize(json, new ActionCallback(context));
    }
}
