package app.media3;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringPool;

/**
 * One chapter of a VideoInfo: a grid of preview frames (columns by rows, count of them, each
 * width by height) over a duration, with the urls of its sheets. Written under the keys that
 * VideoInfo.fromJson reads.
 */
public final class SessionState {
    public int width;
    public int height;
    public int count;
    public int columns;
    public int rows;
    public int duration;
    public List<String> urls;

    public final JSONObject toJson() throws JSONException {
        String[] q = StringPool.TABLE;
        JSONObject json = new JSONObject();
        if (urls != null) {
            json.put(StringPool.decode(-568186996460660L, q), new JSONArray(urls));
        }
        json.put(StringPool.decode(-568208471297140L, q), width);
        json.put(StringPool.decode(-568260010904692L, q), height);
        json.put(StringPool.decode(-568307255544948L, q), count);
        json.put(StringPool.decode(-568354500185204L, q), columns);
        json.put(StringPool.decode(-568418924694644L, q), rows);
        json.put(StringPool.decode(-568483349204084L, q), duration);
        return json;
    }
}
