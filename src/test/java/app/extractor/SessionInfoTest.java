package app.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import org.junit.Test;

/**
 * The page config read from a response: the object that carries the config keys is found in an
 * object or an array, and a response without one is refused.
 */
public class SessionInfoTest {

    private static JsonObject part(long key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(decode(key, table), value);
        return object;
    }

    @Test
    public void theLastObjectOfAnArrayThatHoldsTheKeyIsTheRoot() {
        JsonArray response = new JsonArray();
        response.add(part(-2877913034067060L, "first"));
        response.add(new JsonPrimitive(3));
        JsonObject last = part(-2877913034067060L, "last");
        response.add(last);
        response.add(part(-1L, "other"));

        SessionInfo info = SessionInfo.fromJson(response);

        assertSame(last, info.manufacturer);
        assertSame(response, info.common);
        assertNull(info.model);
        assertNull(info.version);
    }

    @Test
    public void anObjectWithAConfigKeyIsItsOwnRootAndYieldsItsValues() {
        JsonObject response = part(-2877951688772724L, "x");
        response.addProperty(decode(-2877620976290932L, table), "ignored");
        response.addProperty(decode(-2877638156160116L, table), "model");

        assertEquals("model", SessionInfo.fromJson(response).model);
        assertSame(response, SessionInfo.fromJson(response).manufacturer);
    }

    @Test(expected = JsonParseException.class)
    public void aResponseWithoutTheConfigIsRefused() {
        SessionInfo.fromJson(part(-1L, "other"));
    }
}
