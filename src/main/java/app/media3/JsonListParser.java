/*
 * Turns a page url into media formats by pulling an id out of it with a regex, requesting a JSON
 * listing built from that id through the app's shared HTTP client, and appending one format per
 * array entry to the caller's list. Nothing is added when the regex finds no match.
 */
package app.media3;

import java.util.Collections;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ai.AppConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import strings.StringDecoder;

public final class JsonListParser extends FormatHandler {
    /**
     * Compiled once per instance; its first capture group is the id substituted into the request
     * url.
     */
    public final Pattern pattern = Pattern.compile(StringDecoder.decode(-580642401619060L, StringDecoder.keys));

    @Override
    public final void handleFormats(String str, LinkedList linkedList) throws JSONException {
        String[] strArr = StringDecoder.keys;
        Matcher matcher = this.pattern.matcher(str);
        if (matcher.find()) {
            String url = String.format(StringDecoder.decode(-580775545605236L, strArr), matcher.group(1));
            String method = StringDecoder.decode(-422553245387892L, strArr);
            StreamOptions request = RequestHelper.newRequest(url);
            request.type = method;
            request.body = null;
            String response = (String) ((HttpClient) AppConfig.instance.client).execute(request).body;
            // A reply that is not a JSON object, or lacks the array key, makes the JSONException
            // escape to the caller.
            JSONArray jSONArray = new JSONObject(response).getJSONArray(StringDecoder.decode(-580930164427892L, strArr));
            for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                linkedList.add(MediaUtils.createFormat(jSONObject.getString(StringDecoder.decode(-580951639264372L, strArr)), jSONObject.getString(StringDecoder.decode(-580977409068148L, strArr)), str, Collections.singletonList(jSONObject.getString(StringDecoder.decode(-580998883904628L, strArr))), 0L, StringDecoder.decode(-581020358741108L, strArr)));
            }
        }
    }
}
