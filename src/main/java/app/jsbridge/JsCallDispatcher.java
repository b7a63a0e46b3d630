/*
 * Maps method names to JsHandler objects and runs the one that a call names. An unknown method is
 * answered at once through the callback with false and an error message. A known one runs on the
 * calling thread when no executor is set. Otherwise it runs inside a TaskRunner submitted to the
 * executor, so its callback comes from a pool thread.
 */
package app.jsbridge;

import com.common.helper.IJsCallbackHandler;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

import app.dispatch2.TaskRunner;
import org.json.JSONException;
import org.json.JSONObject;
import strings.StringDecoder;

public abstract class JsCallDispatcher {
    public static boolean enabled;

    public final HashMap handlers;
    public ExecutorService executor;

    public JsCallDispatcher() {
        handlers = new HashMap();
    }

    public JsCallDispatcher(ExecutorService executorService) {
        handlers = new HashMap();
        executor = executorService;
    }

    public void shutdownExecutor() {
        if (executor != null) {
            executor.shutdown();
        }
    }

    public void dispatch(String scope, String method, JSONObject params, String callbackId, IJsCallbackHandler callback) throws JSONException {
        JsHandler handler = (JsHandler)handlers.get(method);

        if (handler == null) {
            callback.callback(callbackId, false, StringDecoder.decode(-2710190266190964L, StringDecoder.table), true);
            return;
        }
        if (executor == null) {
            handler.handle(params, callbackId, callback);
        } else {
            TaskRunner runnable = new TaskRunner(handler, method, params, callbackId, callback);
            executor.submit(runnable);
        }
    }

    public void clearState() {
    }

    /**
     * A second registration under the same name replaces the first.
     */
    public final void registerHandler(String name, JsHandler handler) {
        handlers.put(name, handler);
    }

}
