package app.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.common.helper.IJsCallbackHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.resolver.UrlResolver;

/**
 * The page's script interface, added to the home's web page under interfaceName. The page calls a
 * handler of the registry (its scope and method, JSON arguments and a callback id) with typeExec,
 * giving the bridge's token, or through JsBridgeClient's prompt and bridge-path ways to the same
 * methods; the answers go to the sink, which queues them on the main thread until the page collects
 * them (typeLogs, or a bridge-path stream that waits for them, load). buildScript is the script
 * that the page is given.
 */
public final class WebCache {
    public final String interfaceName;
    /** The path of the bridge's own URLs. */
    public final String path;
    public final String token;
    public final HandlerRegistry registry = new HandlerRegistry(2);
    public final Sink sink = new Sink();
    private final ArrayList<JSONObject> answers = new ArrayList<>();

    public WebCache(String interfaceName, String path, String token) {
        this.interfaceName = interfaceName;
        this.path = path;
        this.token = token;
    }

    /** Starts the bridge for a page with nothing queued; the resolver answers the service scope. */
    public void init(UrlResolver resolver) {
        shutdown();
    }

    /** Drops the answers that the page has not collected. */
    public void shutdown() {
        synchronized (answers) {
            answers.clear();
        }
    }

    public boolean checkToken(String scope, String token) {
        return this.token.equals(token);
    }

    @JavascriptInterface
    public void typeExec(String token, String scope, String method, String params, String callbackId) {
        if (!checkToken(scope, token)) {
            return;
        }
        try {
            JsCallDispatcher handlers = (JsCallDispatcher) registry.handlersByName.get(scope);
            if (handlers == null) {
                throw new JSONException(scope);
            }
            handlers.dispatch(scope, method, new JSONObject(params), callbackId, sink);
        } catch (JSONException e) {
            sink.callback(callbackId, false, e.getMessage(), true);
        }
    }

    /** The queued answers as a JSON array, taken from the queue; empty for a wrong token. */
    @JavascriptInterface
    public String typeLogs(String token) {
        JSONArray taken = new JSONArray();
        if (checkToken(null, token)) {
            synchronized (answers) {
                for (JSONObject answer : answers) {
                    taken.put(answer);
                }
                answers.clear();
            }
        }
        return taken.toString();
    }

    /** The page's script has started (with the flags it was built with): the answers queued before. */
    @JavascriptInterface
    public String onTypeReady(String token, boolean first, boolean second, boolean third) {
        return typeLogs(token);
    }

    /** Waits up to delayMs for an answer, then takes the queue as typeLogs does. */
    public String load(long delayMs, String token) {
        synchronized (answers) {
            if (answers.isEmpty()) {
                try {
                    answers.wait(delayMs);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return typeLogs(token);
    }

    /** The page's script: its calls to the bridge, its collecting of the answers and its ready call. */
    public String buildScript(boolean first, boolean second, boolean third) {
        return "(function(){var b=window['" + interfaceName + "'],t='" + token + "';if(!b)return;"
                + "window.bridgeCall=function(s,m,p,i){b.typeExec(t,s,m,JSON.stringify(p||{}),i)};"
                + "window.bridgeAnswers=function(){return JSON.parse(b.typeLogs(t))};"
                + "b.onTypeReady(t," + first + "," + second + "," + third + ")})()";
    }

    /** Takes the handlers' answers, from any thread, into the queue on the main thread. */
    public final class Sink extends Handler implements IJsCallbackHandler {
        Sink() {
            super(Looper.getMainLooper());
        }

        @Override
        public void callback(String callbackId, boolean success, String data, boolean once) {
            JSONObject answer = new JSONObject();
            try {
                answer.put("id", callbackId).put("success", success).put("data", data).put("once", once);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            sendMessage(obtainMessage(0, answer));
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (answers) {
                answers.add((JSONObject) msg.obj);
                answers.notifyAll();
            }
        }
    }
}
