/*
 * Defines one step that adds the formats found for a url to a caller's list.
 */
package app.media3;

import java.util.LinkedList;

import app.jsbridge.ExtractException;
import org.json.JSONException;

public abstract class FormatHandler {
    public abstract void handleFormats(String url, LinkedList out) throws ExtractException, JSONException;
}
