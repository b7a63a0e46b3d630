/*
 * A Runnable that carries a kind and four captured objects; only kind 6 does any work. It passes a
 * JSON object, a value name and a callback handler to a JsHandler. If handling throws, it reports
 * failure to that same handler, with a message made of a decoded prefix followed by the
 * exception's message.
 */
package app.dispatch2;

import com.common.helper.IJsCallbackHandler;

import app.jsbridge.JsHandler;
import strings.StringDecoder;

import org.json.JSONObject;

public final class TaskRunner implements Runnable{
    public final Object callback;
    public final Object holder;
    public final Object owner;
    public final Object argument;
    public final int kind;

    public TaskRunner(int kind, Object owner, Object holder, Object argument, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
        this.argument = argument;
        this.callback = callback;
    }

    // Runs the action selected by kind on the captured objects.
    @Override
    public final void run() {
        // Any kind other than 6 leaves the switch and returns without doing anything.
        switch(kind){
            case 6:
                IJsCallbackHandler callbackHandler = (IJsCallbackHandler) callback;
                String valueName = (String) argument;
                String errorMessage;
                try {
                    ((JsHandler) owner).handle((JSONObject) holder, valueName, callbackHandler);
                    return;
                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(-2710057122204788L, StringDecoder.data));
                    builder.append(e.getMessage());
                    errorMessage = builder.toString();
                }
                // Failure is reported under the same value name, with the error text between the
                // false and true flags.
                callbackHandler.callback(valueName, false, errorMessage, true);
                return;
        }
    }

    /**
     * This constructor always sets kind 6, so the resulting runner takes the JsHandler branch.
     */
    public TaskRunner(JsHandler owner, String name, JSONObject holder, String argument, IJsCallbackHandler callback) {
        this.kind = 6;
        this.owner = owner;
        this.holder = holder;
        this.argument = argument;
        this.callback = callback;
    }
}
