/*
 * Holds paging and retry counters plus a tag list, and turns them into a JSONObject.
 */
package app.media3;

import static strings.StringDecoder.decode;
import static strings.StringDecoder.table;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubscriptionSet implements Cloneable {
    public int offset;
    public int index;
    public int total;
    public int limit;
    public int retries;
    public int flags;
    public ArrayList tags;

    /**
     * Writes the six integer fields and the tags, as a JSON array, under fixed keys. tags must be
     * non-null, because it is iterated unconditionally, and each tag must be a String. A
     * JSONException yields null rather than a partial object.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(-568556363648116L, table), this.index);
            json.put(decode(-568607903255668L, table), this.offset);
            json.put(decode(-568655147895924L, table), this.limit);
            json.put(decode(-568728162339956L, table), this.total);
            json.put(decode(-568775406980212L, table), this.retries);
            json.put(decode(-568839831489652L, table), this.flags);

            JSONArray arr = new JSONArray();
            Iterator iterator = this.tags.iterator();

            while (iterator.hasNext()) {
                String tag = (String) iterator.next();
                arr.put(tag);
            }
            json.put(decode(-568904255999092L, table), arr);
            return json;
        } catch (JSONException ignored) {
            return null;
        }
    }
}
