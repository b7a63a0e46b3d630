package app.avatar;

import com.grack.nanojson.JsonObject;

/**
 * The three parts of a video's page answer kept for one video title, which LoadListTask puts back
 * in place of ResultBuilder's shared parts.
 */
public final class ResultSet {
    public JsonObject primary;
    public JsonObject secondary;
    public JsonObject tertiary;
}
