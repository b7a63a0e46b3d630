package app.media3;

import static org.junit.Assert.assertEquals;
import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;

/**
 * toJson writes each field under the key that the string decoder gives for its id, so a reader
 * that decodes the same id finds the value.
 */
public class SubscriptionSetTest {

    @Test
    public void writesEachFieldUnderTheKeyOfItsId() throws Exception {
        SubscriptionSet set = new SubscriptionSet();
        set.index = 3;
        set.offset = 20;
        set.tags = new ArrayList(Arrays.asList("a", "b"));

        JSONObject json = set.toJson();

        assertEquals(3, json.getInt(decode(-568556363648116L, table)));
        assertEquals(20, json.getInt(decode(-568607903255668L, table)));
        assertEquals("b", json.getJSONArray(decode(-568904255999092L, table)).getString(1));
    }
}
