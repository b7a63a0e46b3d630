/*
 * Handles the JSON arguments of a bridge call and answers through the callback handler under the
 * given id.
 */
package app.jsbridge;

import com.common.helper.IJsCallbackHandler;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsHandler {
    void handle(
            JSONObject jsonObject,
            String callbackId,
            IJsCallbackHandler callbackHandler
    ) throws JSONException;
}
