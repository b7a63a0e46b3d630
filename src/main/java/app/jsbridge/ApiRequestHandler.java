/*
 * Answers page requests for a ServiceBridge in one of two ways, chosen by mode. Mode 0 looks a
 * path up in the bridge's UrlResolver index and returns the match wrapped in a one-element JSON
 * array. Every other mode builds StreamOptions from the request, runs them through the bridge's
 * HttpFetcher and returns the status code, headers and body as JSON. The bridge's delegate must
 * therefore be a UrlResolver in mode 0 and an HttpFetcher in every other mode. Each outcome ends
 * in one callback to the page, unless a JSONException or an exception other than IOException
 * escapes.
 */
package app.jsbridge;

import android.text.TextUtils;

import com.common.helper.IJsCallbackHandler;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.media3.Header;
import app.media3.StreamOptions;
import app.resolver.HttpResponse;
import app.resolver.UrlResolver;
import strings.StringDecoder;

public final class ApiRequestHandler implements JsHandler {
    /**
     * Selects the branch in handle: 0 for the index lookup, any other value for the HTTP fetch.
     */
    public final int mode;
    /**
     * Both branches cast this to ServiceBridge, so callers must pass one despite the wider
     * declared type.
     */
    public final JsCallDispatcher bridge;

    @Override
    public final void handle(JSONObject object, String callbackId, IJsCallbackHandler handler) throws JSONException {
        switch (this.mode) {
            case 0: {
                String path = object.getString(StringDecoder.decode(-2359209833729140L, StringDecoder.table));
                ServiceBridge serviceBridge = (ServiceBridge) this.bridge;
                UrlResolver resolver = (UrlResolver) serviceBridge.delegate;
                if (resolver == null) {
                    // The final true fills the same slot that JsBridge.dispatchEvent fills with an
                    // entry's once flag.
                    handler.callback(callbackId, false, StringDecoder.decode(-2359287143140468L, StringDecoder.table), true);
                    return;
                }
                String jsonData = null;
                // A failure in the lookup is only printed; jsonData stays null, so the failure
                // answer below is sent, just as for a path with no match.
                try {
                    JSONObject item = resolver.index.lookup(path);
                    if (item != null) {
                        JSONArray array = new JSONArray();
                        array.put(item);
                        jsonData = array.toString();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                if (!TextUtils.isEmpty(jsonData)) {
                    handler.callback(callbackId, true, jsonData, true);
                } else {
                    handler.callback(callbackId, false, StringDecoder.decode(-2359407402224756L, StringDecoder.table), true);
                }
                return;
            }
        }

        StreamOptions options = new StreamOptions();
        options.url = object.getString(StringDecoder.decode(-2680847049624692L, StringDecoder.table));
        // The type falls back to a decoded default when the request omits it.
        options.type = object.optString(StringDecoder.decode(-2680864229493876L, StringDecoder.table), StringDecoder.decode(-2680894294264948L, StringDecoder.table));
        // Holds the original request so that a failed fetch can echo it back together with the
        // error text.
        JSONObject response = new JSONObject();
        response.put(StringDecoder.decode(-2680911474134132L, StringDecoder.table), object);
        String userAgent = object.optString(StringDecoder.decode(-2680945833872500L, StringDecoder.table), StringDecoder.decode(-2680988783545460L, StringDecoder.table));
        // The user-agent header always comes first, ahead of any headers copied from the request.
        ArrayList headers = new ArrayList();
        headers.add(new Header(StringDecoder.decode(-2681723222953076L, StringDecoder.table), userAgent));
        if (object.has(StringDecoder.decode(-2681770467593332L, StringDecoder.table))) {
            JSONArray jsonArray = object.getJSONArray(StringDecoder.decode(-2681804827331700L, StringDecoder.table));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each header object must carry both string fields, or getString throws
                // JSONException and no callback is sent.
                JSONObject json = jsonArray.getJSONObject(i);
                headers.add(new Header(
                        json.getString(StringDecoder.decode(-2681839187070068L, StringDecoder.table)),
                        json.getString(StringDecoder.decode(-2681860661906548L, StringDecoder.table))));
            }
        }
        options.headers = headers;
        // optString yields an empty string rather than null when the request has no body.
        options.body = object.optString(StringDecoder.decode(-2681886431710324L, StringDecoder.table));
        try {
            HttpFetcher fetcher = (HttpFetcher) ((ServiceBridge) this.bridge).delegate;
            HttpResponse apiResponse = fetcher.execute(options);
            JSONObject jsonResponse = new JSONObject();
            jsonResponse.put(StringDecoder.decode(-2681907906546804L, StringDecoder.table), apiResponse.code);
            JSONArray headersArray = new JSONArray();
            // The response headers are rebuilt as an array of two-field objects, in the order the
            // fetcher returned them.
            for (Header header : (ArrayList<Header>) apiResponse.headers) {
                JSONObject headerJson = new JSONObject();
                headerJson.put(StringDecoder.decode(-2681955151187060L, StringDecoder.table), header.name);
                headerJson.put(StringDecoder.decode(-2681976626023540L, StringDecoder.table), header.value);
                headersArray.put(headerJson);
            }
            jsonResponse.put(StringDecoder.decode(-2682002395827316L, StringDecoder.table), headersArray);
            jsonResponse.put(StringDecoder.decode(-2682036755565684L, StringDecoder.table), (String) apiResponse.body);
            handler.callback(callbackId, true, jsonResponse.toString(), true);
        } catch (IOException ioException) {
            // Only IOException becomes a failure answer; other exceptions from the fetcher
            // propagate to the caller without a callback.
            response.put(StringDecoder.decode(-2682058230402164L, StringDecoder.table),
                    StringDecoder.decode(-2682084000205940L, StringDecoder.table) + ioException.getMessage());
            handler.callback(callbackId, false, response.toString(), true);
        }
    }


    public ApiRequestHandler(JsCallDispatcher dispatcher, int mode) {
        this.mode = mode;
        this.bridge = dispatcher;
    }
}
