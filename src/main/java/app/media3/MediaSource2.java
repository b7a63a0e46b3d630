/*
 * Declares a media source contract: boolean URL checks, a JSON fetch that may throw JSONException,
 * and media parsing that takes an AppHelper and reports through a ResultCallback.
 */
package app.media3;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.media4.AdResponse;

public interface MediaSource2 {
   boolean isEmbedUrl(String url);

   @NonNull
   JSONObject fetchJson(String url) throws JSONException;

   @NonNull
   AdResponse parseMedia(AppHelper context, ResultCallback callback);

   boolean isPlaylist(String url);

   boolean isSupportedHost(String url);

   boolean isDirectLink(String url);
}
