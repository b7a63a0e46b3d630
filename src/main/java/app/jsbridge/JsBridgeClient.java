/*
 * Connects a WebView to a WebCache bridge and relays bridge results to the activity. attach builds
 * the bridge, a JsBridge loader and a ServiceBridge, registers them in the bridge's
 * HandlerRegistry and exposes the bridge as a JavaScript interface; detach tears all of this down.
 * Page calls arrive through the interface, through prompts or through URLs; they are checked
 * against the bridge token and then handed to WebCache. The loader posts to handler, and
 * handleMessage turns those codes into uiHandler messages. injectScript pushes the bridge script
 * into the page, guarded by the loading flag.
 */
package app.jsbridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.rennolix.mp4mp3.app.ActivityMessageHandler;
import com.rennolix.mp4mp3.app.HomeActivity;

import java.io.ByteArrayInputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.ui3.AppUtils;
import registry.ServiceRegistry;
import app.extractor.EventBus;
import app.media3.ExtractorService;
import app.media3.HttpClient2;
import app.media4.AdResponse;
import app.media4.Caption;
import app.media4.ExtraInfo;
import app.media4.Thumbnail;
import app.resolver.UrlResolver;
import app.sync.DelegatingHandler;
import reactive.Observable;
import reactive.Scheduler;
import strings.StringDecoder;

public final class JsBridgeClient extends BaseWebEventAdapter implements Handler.Callback {
    /**
     * Set while an injection is in effect. injectScript skips its work while this is true, and
     * onUrlChanged clears it.
     */
    public boolean loading;
    /**
     * Uses this class as its callback, so messages that JsBridge posts here arrive in
     * handleMessage on the thread that created the client.
     */
    public final Handler handler = new Handler(this);
    public final Handler uiHandler;
    public final UrlResolver config;
    /**
     * Null before attach and after detach. onUrlOpened and handleMessage case 22 check for null
     * before using it.
     */
    public WebCache bridge;
    public JsBridge loader;
    /**
     * Non-null only while attach holds a subscription to event 1141. detach cancels it and clears
     * the field.
     */
    public reactive.Subscription subscription = null;

    public JsBridgeClient(ActivityMessageHandler uiHandler) {
        this.uiHandler = uiHandler;
        config = (UrlResolver) AppHelper.getHelper().config;
    }

    @Override
    public final void attach(HomeActivity activity, WebView view) {
        this.activity = activity;
        webView = view;
        String[] table = StringDecoder.table;
        // The bridge key is a fixed prefix followed by RandomStringUtil.randomString(5), so each
        // attach builds a new key.
        String key = StringDecoder.decode(-2360820446465140L, table).concat(RandomStringUtil.randomString(5));
        AppHelper.getContext();
        // Name and sign are read from app preferences with fixed defaults, so a bridge is built
        // even when nothing has been stored.
        String name = AppHelper.getPreferences().getString(StringDecoder.decode(-2697210875022452L, table), StringDecoder.decode(-2697344019008628L, table));
        AppHelper.getContext();
        String sign = AppHelper.getPreferences().getString(StringDecoder.decode(-2696974651821172L, table), StringDecoder.decode(-2697120680709236L, table));
        bridge = new WebCache(key, name, sign);
        Context appContext = activity.getApplicationContext();
        // The loader reports results through handler, which leads back into handleMessage. It
        // answers page script through bridge.sink.
        loader = new JsBridge(appContext, handler, bridge.sink);
        SharedPreferences prefs = StorageHelper.prefs;
        // Loader settings come from SharedPreferences, with defaults of 200 for delayMs, true for
        // enabled2 and false for loading.
        loader.delayMs = AppHelper.getContext().getSharedPreferences(StringDecoder.decode(-2366416788851828L, table), 0)
                .getInt(StringDecoder.decode(-2366502688197748L, table), 200);
        loader.enabled2 = AppHelper.getContext().getSharedPreferences(StringDecoder.decode(-2362628627696756L, table), 0)
                .getBoolean(StringDecoder.decode(-2362714527042676L, table), true);
        loader.loading = AppHelper.getContext().getSharedPreferences(StringDecoder.decode(-2362366634691700L, table), 0)
                .getBoolean(StringDecoder.decode(-2362426764233844L, table), false);
        ((ServiceRegistry) HttpClient2.holder.registry).get(ExtractorService.class);
        loader.webViewHolder = new SwitchAction(5);
        JsCallDispatcher.enabled = StorageHelper.getAppPrefs().getBoolean(StringDecoder.decode(-2366884940287092L, table), true);
        // The loader is registered before bridge.init runs and before the interface is exposed, so
        // its functions are already in the registry when script can first call in.
        bridge.registry.register(StringDecoder.decode(-2360932115614836L, table), loader);
        // A failure inside init is printed, and attach goes on with the rest of the wiring.
        try {
            bridge.init((UrlResolver) AppHelper.getHelper().config);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        String serviceName = StringDecoder.decode(-2361095324372084L, table);
        AppHelper.getContext();
        // The ServiceBridge gets its own cached thread pool. detach later calls shutdownExecutor
        // on every chain that holds a dispatcher.
        ExecutorService service = Executors.newCachedThreadPool();
        ServiceBridge serviceBridge = new ServiceBridge(service, 0);
        ApiRequestHandler function = new ApiRequestHandler(serviceBridge, 0);
        serviceBridge.delegate = config;
        serviceBridge.registerHandler(StringDecoder.decode(-2359519071374452L, table), function);
        bridge.registry.register(serviceName, serviceBridge);
        // Exposed only after both registrations, under the name bridge.interfaceName.
        view.addJavascriptInterface(bridge, bridge.interfaceName);
        // The player-state subscription is made only when a stored preference differs from a fixed
        // value. Events are delivered on the target of EventBus.scheduler, and errors go to
        // SwitchAction.NOOP.
        if (!StringDecoder.decode(-2361825468812404L, table).equals(AppUtils.getPref(StringDecoder.decode(-2361834058746996L, table), StringDecoder.decode(-2361864123518068L, table)))) {
            Observable events = EventBus.instance.observe(1141);
            DelegatingHandler schedulers = EventBus.scheduler;
            subscription = events
                    .observeOn((Scheduler) schedulers.target)
                    .subscribe(this::onPlayerStateChanged, SwitchAction.NOOP);
        }
    }

    @Override
    public final void detach() {
        // Teardown order: end the subscription, drop pending loader messages, shut the bridge,
        // stop every chain's executors, empty the registry, drop messages queued on the sink, and
        // finally release the bridge so later calls see null.
        super.detach();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        // Passing null removes every pending callback and message on this handler, so no queued
        // loader result reaches handleMessage after detach.
        handler.removeCallbacksAndMessages(null);
        if (bridge != null) {
            bridge.shutdown();
            HashMap handlersByName = bridge.registry.handlersByName;
            for (HandlerChain chain : (Collection<HandlerChain>) handlersByName.values()) {
                chain.shutdownExecutor();
            }
            handlersByName.clear();
            bridge.sink.removeCallbacksAndMessages(null);
            bridge = null;
        }
    }

    @Override
    public final boolean onPromptRequested(String message, String action, JsPromptResult result) {
        WebCache bridge = this.bridge;
        String[] table = StringDecoder.table;
        // The prompt text carries a token and a method name separated by ':'; the arguments come as JSON.
        if (action != null && message != null && action.startsWith(StringDecoder.decode(-2594123069983860L, table))) {
            int separator = action.indexOf(':');
            if (separator >= 1) {
                // The token is the text from index 9 up to the first ':', and the method is
                // everything after it. For example, an action whose first nine characters are the
                // prefix, followed by abc:run, yields token abc and method run.
                String token = action.substring(9, separator);
                String method = action.substring(separator + 1);
                // When the bridge rejects the token, the prompt is cancelled and true is still
                // returned, so the call goes no further.
                if (!bridge.checkToken(StringDecoder.decode(-2594166019656820L, table), token)) {
                    result.cancel();
                    return true;
                }
                try {
                    JSONObject object = new JSONObject(message);
                    // Three methods are recognized. The first runs typeExec with four string
                    // fields and confirms with a fixed reply; the second confirms with typeLogs;
                    // the third confirms with onTypeReady, whose three flags default to false,
                    // false and true.
                    if (method.equals(StringDecoder.decode(-2594329228414068L, table))) {
                        bridge.typeExec(token, object.getString(StringDecoder.decode(-2594350703250548L, table)),
                                object.getString(StringDecoder.decode(-2594385062988916L, table)),
                                object.getString(StringDecoder.decode(-2594415127759988L, table)),
                                object.getString(StringDecoder.decode(-2594462372400244L, table)));
                        result.confirm(StringDecoder.decode(-2594509617040500L, table));
                    } else if (method.equals(StringDecoder.decode(-2594221854231668L, table))) {
                        result.confirm(bridge.typeLogs(token));
                    } else if (method.equals(StringDecoder.decode(-2594290573708404L, table))) {
                        result.confirm(bridge.onTypeReady(token, object.optBoolean(StringDecoder.decode(-2594522501942388L, table), false),
                                object.optBoolean(StringDecoder.decode(-2594531091876980L, table), false),
                                object.optBoolean(StringDecoder.decode(-2594539681811572L, table), true)));
                    } else {
                        return false;
                    }
                } catch (JSONException e) {
                    // Malformed JSON, or a field that getString cannot find, ends up here. The
                    // prompt is cancelled, but the method still returns true.
                    Log.e(StringDecoder.decode(-2594548271746164L, table), StringDecoder.decode(-2594586926451828L, table), e);
                    result.cancel();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onViewReady(WebView view) {
        // Injects for the page's current URL. injectScript ignores the call while loading is set.
        injectScript(view.getUrl());
    }

    @Override
    public final void onUrlChanged(String url) {
        // Clearing loading lets the next onViewReady or onViewDetached inject the script again.
        loading = false;
    }

    /**
     * Returns true when a message is handled, and false when its payload has the wrong type or a
     * needed object is missing. Arrow cases do not fall through, so cases that end without their
     * own return reach the final return true.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        String[] table = StringDecoder.table;
        int opcode = msg.what;
        switch (opcode) {
            case 1 -> {
                // arg1 selects the UI code: 1 gives 6, 2 gives 16, 3 gives 9, 5 gives 20 and 4
                // gives 21. Any other value sends nothing but still returns true.
                var mode = (msg.arg1);
                if (mode == 1)
                    uiHandler.sendEmptyMessage(6);
                else if (mode == 2)
                    uiHandler.sendEmptyMessage(16);
                else if (mode == 3)
                    uiHandler.sendEmptyMessage(9);
                else if (mode == 5)
                    uiHandler.sendEmptyMessage(20);
                else if (mode == 4)
                    uiHandler.sendEmptyMessage(21);
            }
            case 2 -> {
                uiHandler.obtainMessage(7, msg.obj).sendToTarget();
                return true;
            }
            case 3 -> {
                var obj = msg.obj;
                if (!(obj instanceof AdResponse)) {
                    return false;
                }
                var info = (AdResponse) obj;
                var extras = info.extras;
                // Each AdResponse is forwarded as code 5 with arg1 256 and arg2 -1. When its
                // extras are null, code 34 carrying its id follows as well.
                uiHandler.obtainMessage(5, 256, -1, info).sendToTarget();
                if (extras == null) {
                    uiHandler.obtainMessage(34, info.id).sendToTarget();
                    return true;
                }
            }
            case 4, 5 -> {
                return true;
            }
            case 6 -> {
                if (msg.obj instanceof ExtraInfo) {
                    throw null;
                }
                return false;
            }
            case 7 -> {
                var obj = msg.obj;
                if (obj == null || !(obj instanceof String)) {
                    return false;
                }
                uiHandler.obtainMessage(22, obj).sendToTarget();
                return true;
            }
            case 8 -> {
                var thumbnail = msg.obj;
                if (!(thumbnail instanceof Thumbnail)) {
                    return false;
                }
                uiHandler.obtainMessage(23, thumbnail).sendToTarget();
                return true;
            }
            case 9 -> {
                var path = ((String) msg.obj);
                var text = StringDecoder.decode(-2360725957184628L, table);
                // path is the cache key the reply is addressed to. The success flag is true
                // exactly when the fixed reply text is non-empty.
                bridge.sink.callback(path, !TextUtils.isEmpty(text), text, true);
                return true;
            }
            case 16 -> {
                uiHandler.obtainMessage(24, msg.obj).sendToTarget();
                return true;
            }
            case 17 -> {
                uiHandler.obtainMessage(25).sendToTarget();
                return true;
            }
            case 18 -> {
                uiHandler.obtainMessage(32).sendToTarget();
                return true;
            }
            case 19 -> {
                var caption = msg.obj;
                if (!(caption instanceof Caption)) {
                    return false;
                }
                uiHandler.obtainMessage(33, caption).sendToTarget();
                return true;
            }
            case 21 -> {
                var str = msg.obj;
                if (!(str instanceof String)) {
                    return false;
                }
                uiHandler.obtainMessage(35, str).sendToTarget();
                return true;
            }
            case 22 -> {
                Context context = AppHelper.getContext();
                String str2 = (String) msg.obj;
                // Needs both an app context and a live bridge; after detach, bridge is null and
                // this case returns false.
                if (context != null && bridge != null) {
                    bridge.sink.callback(str2, true, StringDecoder.decode(-2360730252151924L, table), true);
                } else {
                    return false;
                }
            }
            case 23 -> {
                // Counts as handled only while an app context exists.
                if (AppHelper.getContext() == null) {
                    return false;
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void onViewDetached(WebView view) {
        // Injects unless the host of the URL ends with a fixed suffix. An empty URL or host leaves
        // inject true, but injectScript then ignores an empty URL.
        var url = view.getUrl();
        boolean inject = true;
        if (!TextUtils.isEmpty(url)) {
            var host = HttpClient2.resolveHost(url, null);
            if (!TextUtils.isEmpty(host)) {
                inject = !host.endsWith(StringDecoder.decode(-2361769634237556L, StringDecoder.table));
            }
        }
        if (inject)
            injectScript(view.getUrl());
    }

    @Override
    public final void onUrlOpened(String url) {
        WebCache bridge = this.bridge;
        if (bridge != null) {
            String[] table = StringDecoder.table;
            // Bridge calls can also arrive as URLs on the bridge's own path.
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                // Only URLs whose path equals bridge.path are treated as calls, with the token and
                // method read from query parameters.
                if (TextUtils.equals(bridge.path, uri.getPath())) {
                    String token = uri.getQueryParameter(StringDecoder.decode(-2592503867313268L, table));
                    String method = uri.getQueryParameter(StringDecoder.decode(-2592533932084340L, table));
                    Charset charset = Charset.defaultCharset();
                    // Unlike the prompt path, a rejected token here is dropped without any reply.
                    if (bridge.checkToken(StringDecoder.decode(-2592555406920820L, table), token)) {
                        if (method.equals(StringDecoder.decode(-2592628421364852L, table))) {
                            bridge.typeExec(token, uri.getQueryParameter(StringDecoder.decode(-2592649896201332L, table)),
                                    uri.getQueryParameter(StringDecoder.decode(-2592684255939700L, table)),
                                    uri.getQueryParameter(StringDecoder.decode(-2592714320710772L, table)),
                                    uri.getQueryParameter(StringDecoder.decode(-2592761565351028L, table)));
                            new ByteArrayInputStream(StringDecoder.decode(-2592808809991284L, table).getBytes(charset));
                        } else if (method.equals(StringDecoder.decode(-2592864644566132L, table))) {
                            // The value starts at 500. Long.parseLong throws NumberFormatException
                            // on null or non-numeric text, so a missing or malformed parameter
                            // keeps 500.
                            long delay = 500L;
                            try {
                                delay = Long.parseLong(uri.getQueryParameter(StringDecoder.decode(-2592933364042868L, table)));
                            } catch (NumberFormatException e) {
                            }
                            // The stream keeps only a WeakReference to the bridge, so it does not
                            // keep the bridge reachable by itself.
                            StringCacheStream stream = new StringCacheStream();
                            stream.charset = Charset.defaultCharset();
                            stream.position = 0;
                            stream.closed = false;
                            stream.cacheRef = new WeakReference<>(bridge);
                            stream.cacheKey = token;
                            stream.timestamp = delay;
                        }
                        StringDecoder.decode(-2593040738225268L, table);
                        StringDecoder.decode(-2593079392930932L, table);
                    }
                }
            }
        }
    }

    /**
     * Does nothing before attach, for an empty URL, or while loading is set. Otherwise it sets
     * loading, shuts the bridge and evaluates the script from buildScript, whose third flag comes
     * from a stored preference that defaults to false.
     */
    public final void injectScript(String targetUrl) {
        String[] table = StringDecoder.table;
        if (activity != null) {
            if (!TextUtils.isEmpty(targetUrl) && !loading) {
                loading = true;
                bridge.shutdown();
                AppHelper.getContext();
                var injection = bridge.buildScript(false, false, AppHelper.getPreferences().getBoolean(StringDecoder.decode(-2696210147642484L, table), false));
                // If evaluateJavascript throws IllegalStateException, the same script is loaded
                // instead through a URL built by String.format from a fixed pattern.
                try {
                    webView.evaluateJavascript(injection, null);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    webView.loadUrl(String.format(StringDecoder.decode(-2361318662671476L, table), injection));
                }
            }
        }
    }

    /**
     * Target of the player-state subscription made in attach; with an empty body, received events
     * change nothing.
     */
    private void onPlayerStateChanged(Object event) {
    }
}
