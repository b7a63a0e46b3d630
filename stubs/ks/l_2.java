package ks;

import android.text.Html;

import com.grack.nanojson.JsonArray;
import com.grack.nanojson.JsonObject;

/**
 * Replacement for the NewPipe extractor's parsing helpers (not served here): the text that a text
 * object of the site's JSON holds, as its simpleText or as the texts of its runs.
 */
public final class l_2 {
    private l_2() {
    }

    /**
     * The object's text, or null when it holds none; with html the text is escaped and its line
     * breaks become br tags.
     */
    public static String r(JsonObject textObject, boolean html) {
        if (textObject == null) {
            return null;
        }
        String text = textObject.getString("simpleText", null);
        if (text == null) {
            JsonArray runs = textObject.getArray("runs");
            if (runs == null || runs.isEmpty()) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < runs.size(); i++) {
                builder.append(runs.getObject(i).getString("text", ""));
            }
            text = builder.toString();
        }
        return html ? Html.escapeHtml(text).replace("\n", "<br>") : text;
    }

    /** The object's text as HTML, as a description holds it. */
    public static String j(JsonObject textObject) {
        return r(textObject, true);
    }
}
