/*
 * Mutable holder for a request's url, title, parameters, JSON callback and page number, with the
 * page starting at 1.
 */
package app.ui;

import java.util.HashMap;

import com.grack.nanojson.JsonObject;

public final class PendingRequest {
    public HashMap params;
    public int page = 1;
    public JsonObject callback;
    public String title;
    public String url;
    /** The answer's status; 0 when it succeeded. */
    public int code;

    public PendingRequest() {
    }
}
