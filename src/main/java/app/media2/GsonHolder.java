/*
 * Holds one shared Gson instance, created when the class loads.
 */
package app.media2;

public abstract class GsonHolder {
    public static final com.google.gson.Gson GSON = new com.google.gson.Gson();
}
