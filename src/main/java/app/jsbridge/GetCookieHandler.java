/*
 * Sends the page the WebView cookie string for the URL named in the request, read through
 * CookieManager, and always reports success, even when CookieManager has no cookies for it and
 * returns null.
 */
package app.jsbridge;

import android.webkit.CookieManager;

import com.common.helper.IJsCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class GetCookieHandler implements JsHandler {
    @Override
    public final void handle(JSONObject object, String callbackId, IJsCallbackHandler handler) throws JSONException {
        handler.callback(callbackId, true,
                CookieManager.getInstance().getCookie(object.getString(StringDecoder.decode(-2688805624024180L, StringDecoder.table))), true);
    }
}
