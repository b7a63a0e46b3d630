/*
 * Accepts input when a URL can be pulled out of it, and stores that URL in the url field.
 * getSourceUrl later adds the stored URL as a query parameter on a decoded base URI, so accepts
 * must run before getSourceUrl. buildRequestUrl rewrites a source URL with three decoded
 * replacements. parse reads the response JSON two objects deep and hands that object, with the
 * superclass source URL, to StreamResolver.fromJson.
 */
package app.media3;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.ExtractException;
import app.media4.VideoInfo;
import strings.StringDecoder;

public final class UrlExtractor extends BaseExtractor2 {
   /**
    * The patterns are tried in this order, and only group 1 is read.
    */
   public static final Pattern[] urlPatterns = new Pattern[]{Pattern.compile(StringDecoder.decode(-531915997645940L, StringDecoder.table)), Pattern.compile(StringDecoder.decode(-532182285618292L, StringDecoder.table))};
   /**
    * accepts writes this field, and getSourceUrl reads it.
    */
   public String url;

   /**
    * Null or empty content returns null. The first pattern whose find succeeds decides the result.
    * If reading group 1 throws, the next pattern is tried, but a group 1 that did not take part in
    * the match returns null at once.
    */
   @Nullable
   public static String extractUrl(String content) {
      if (!TextUtils.isEmpty(content)) {
         Pattern[] patterns = urlPatterns;
         int count = patterns.length;

         for(int i = 0; i < count; ++i) {
            Pattern pattern = patterns[i];
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
               try {
                  return matcher.group(1);
               } catch (Exception ignored) {
               }
            }
         }

         // Nothing matched directly: retry on the unwrapped content if unwrapping changed it
         String urlFromDrmPlayer = HttpClient2.unwrap(content);
         // The recursion stops once unwrapping returns null or an unchanged string. Each level
         // tries both patterns again.
         if (urlFromDrmPlayer != null && !urlFromDrmPlayer.equals(content)) {
            return extractUrl(urlFromDrmPlayer);
         }
      }

      return null;
   }

   @NonNull
   @Override
   public VideoInfo parse(String json) throws ExtractException {
      String[] table = StringDecoder.table;

      try {
         JSONObject payload = new JSONObject(json);
         JSONObject data = payload.getJSONObject(StringDecoder.decode(-532461458492532L, table))
            .getJSONObject(StringDecoder.decode(-532500113198196L, table));
         return StreamResolver.fromJson(data, super.sourceUrl);
      }
      catch (JSONException e) {
         throw new ExtractException(StringDecoder.decode(-532547357838452L, table), e);
      }
   }

   @Override
   public String buildRequestUrl(String sourceUrl) {
      Map<String, String> replacements = new HashMap<>();
      String[] table = StringDecoder.table;
      replacements.put(StringDecoder.decode(-532723451497588L, table), StringDecoder.decode(-532744926334068L, table));
      replacements.put(StringDecoder.decode(-532800760908916L, table), StringDecoder.decode(-532848005549172L, table));
      replacements.put(StringDecoder.decode(-533178718030964L, table), StringDecoder.decode(-533213077769332L, table));
      // The three decoded pairs are applied through applyReplacements, with null as its third
      // argument.
      return HttpClient2.applyReplacements(sourceUrl, replacements, null);
   }

   @Override
   public String getSourceUrl() {
      String[] table = StringDecoder.table;
      Uri uri = Uri.parse(StringDecoder.decode(-533316156984436L, table));
      return uri.buildUpon()
         .appendQueryParameter(StringDecoder.decode(-533479365741684L, table), this.url)
         .build()
         .toString();
   }

   @Override
   public String getUserAgent() {
      return StringDecoder.decode(-533509430512756L, StringDecoder.table);
   }

   @Override
   public boolean accepts(String url) {
      // url is overwritten on every call, and set to null when nothing is found, so a rejected
      // input clears the URL from an earlier accepted one.
      this.url = extractUrl(url);
      return !TextUtils.isEmpty(this.url);
   }
}
