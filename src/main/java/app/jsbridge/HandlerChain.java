/*
 * Groups several JsCallDispatcher delegates under one interface name and forwards work to them in
 * list order. dispatch picks the first delegate whose handlers map has a key equal to
 * functionCall. shutdownExecutor and clearState are sent to every delegate. handlers2 must be set
 * before any call, as HandlerRegistry does.
 */
package app.jsbridge;

import com.common.helper.IJsCallbackHandler;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public final class HandlerChain extends JsCallDispatcher {
    public LinkedList<JsCallDispatcher> handlers2;

    @Override
    public final void shutdownExecutor() {
        var iterator = handlers2.iterator();
        while (iterator.hasNext()) iterator.next().shutdownExecutor();
    }

    @Override
    public final void dispatch(String registerTo, String functionCall, JSONObject options, String cacheKey,
                               IJsCallbackHandler sink) throws JSONException {
        // When two delegates know the same function name, only the one added earlier is ever
        // reached.
        for (var delegate : handlers2) {
            var target = delegate.handlers.get(functionCall);
            if (target != null) {
                delegate.dispatch(registerTo, functionCall, options, cacheKey, sink);
                return;
            }
        }

        // No delegate knows the function, so the sink receives a failure (false) under the
        // caller's cacheKey, with a fixed message.
        sink.callback(cacheKey, false, StringDecoder.decode(-2682182784453748L, StringDecoder.table), true);
    }

    @Override
    public final void clearState() {
        var iterator = handlers2.iterator();
        while (iterator.hasNext()) iterator.next().clearState();
    }
}
