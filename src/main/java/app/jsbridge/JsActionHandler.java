/*
 * Carries out the page-callable actions that JsBridge registers, one instance per action number.
 * Some actions answer the page directly through the callback handler. Others only post a message
 * with a fixed what code to the bridge's Handler and send no callback themselves. Action 0 works
 * with JsBridge.dispatchEvent over the bridge's two maps: it adds listeners to pendingCallbacks
 * and drains queued data from pendingEvents. Any action number outside 0 to 5 parses an
 * AdResponse, posts it, and reports a key through ErrorReporter.
 */
package app.jsbridge;

import android.os.Handler;
import android.text.TextUtils;

import com.common.helper.IJsCallbackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppHelper;
import app.media3.ErrorReporter;
import app.media3.UrlUtils;
import app.media4.AdResponse;
import app.media4.VideoInfo;
import strings.StringDecoder;

public final class JsActionHandler implements JsHandler {
    /**
     * Fixed at construction; JsBridge uses the values 0 to 6, and any value above 5 takes the
     * AdResponse path after the switch.
     */
    public final int action;
    public final JsBridge bridge;

    @Override
    public final void handle(JSONObject object, String callbackId, IJsCallbackHandler handler) throws JSONException {
        switch (this.action) {
            case 0: {
                String name = object.getString(StringDecoder.decode(-2684815599406196L, StringDecoder.table));
                // A listener stays registered unless the request sets this flag to true.
                boolean once = object.optBoolean(StringDecoder.decode(-2684858549079156L, StringDecoder.table), false);
                JsBridge bridge = this.bridge;
                CallbackEntry entry = new CallbackEntry();
                entry.callbackId = callbackId;
                entry.once = once;
                HashMap events = bridge.pendingEvents;
                HashMap callbacks = bridge.pendingCallbacks;
                List list = (List) callbacks.get(name);
                if (list == null) {
                    list = new ArrayList();
                    callbacks.put(name, list);
                }
                // The entry is added before the replay so that the queued events can reach it.
                list.add(entry);
                // Deliver events that arrived before a listener was registered
                List current = (List) events.get(name);
                if (current != null && !current.isEmpty()) {
                    // The queue leaves the map before the replay. A one-shot entry is dropped
                    // after the first event, so dispatchEvent re-queues the later events into a
                    // fresh list, not into the one being iterated. With a and b queued and a
                    // one-shot listener, a is delivered and b is queued again.
                    events.remove(name);
                    Iterator iterator = current.iterator();
                    while (iterator.hasNext()) {
                        bridge.dispatchEvent(name, (String) iterator.next());
                    }
                }
                return;
            }
            case 1: {
                Handler handle = this.bridge.handler;
                // Message what 22 carries the callback id to the Handler.
                handle.sendMessage(handle.obtainMessage(22, callbackId));
                return;
            }
            case 2: {
                SwitchAction holder = this.bridge.webViewHolder;
                String[] table = StringDecoder.table;
                if (holder != null) {
                    AppHelper.getPreferences().getBoolean(StringDecoder.decode(-2365725299117172L, table), true);
                    holder.getClass();
                    AppHelper.getPreferences().getBoolean(StringDecoder.decode(-2365184133237876L, table), true);
                }
                // The status string interleaves decoded fragments with enabled2, delayMs and
                // loading from the bridge and with five literal false values.
                handler.callback(callbackId, true,
                        StringDecoder.decode(-2685197851495540L, table) +
                                this.bridge.enabled2 +
                                StringDecoder.decode(-2685644528094324L, table) +
                                this.bridge.delayMs +
                                StringDecoder.decode(-2685863571426420L, table) +
                                false +
                                StringDecoder.decode(-2686185693973620L, table) +
                                this.bridge.loading +
                                StringDecoder.decode(-2686632370572404L, table) +
                                false +
                                StringDecoder.decode(-2687117701876852L, table) +
                                false +
                                StringDecoder.decode(-2687667457690740L, table) +
                                false +
                                StringDecoder.decode(-2688127019191412L, table) +
                                false +
                                StringDecoder.decode(-2688646710234228L, table),
                        true);
                return;
            }
            case 3: {
                Handler handle = this.bridge.handler;
                // Works like action 1 but posts what 23.
                handle.sendMessage(handle.obtainMessage(23, callbackId));
                return;
            }
            case 4: {
                Handler handle = this.bridge.handler;
                String[] table = StringDecoder.table;
                String path = object.getString(StringDecoder.decode(-2688822803893364L, table));
                // Each recognised path becomes message what 1 with arg1 set to 4, 2, 5, 1 or 3; an
                // unknown path posts nothing, and no path answers the callback.
                if (path.equals(StringDecoder.decode(-2688848573697140L, table))) {
                    handle.sendMessage(handle.obtainMessage(1, 4, 0));
                } else if (path.equals(StringDecoder.decode(-2688904408271988L, table))) {
                    handle.sendMessage(handle.obtainMessage(1, 2, 0));
                } else if (path.equals(StringDecoder.decode(-2688943062977652L, table))) {
                    handle.sendMessage(handle.obtainMessage(1, 5, 0));
                } else if (path.equals(StringDecoder.decode(-2688977422716020L, table))) {
                    handle.sendMessage(handle.obtainMessage(1, 1, 0));
                } else if (path.equals(StringDecoder.decode(-2689007487487092L, table))) {
                    handle.sendMessage(handle.obtainMessage(1, 3, 0));
                } else {
                    StringDecoder.decode(-2689037552258164L, table);
                    StringDecoder.decode(-2689076206963828L, table);
                }
                return;
            }
            case 5: {
                Handler handle = this.bridge.handler;
                // The whole request object goes to the Handler as message what 2.
                handle.sendMessage(handle.obtainMessage(2, object));
                return;
            }
        }

        // Reached for every action outside 0 to 5; JsBridge registers one such handler, with
        // action 6.
        final AdResponse response = AdResponse.fromJson(object);
        Handler handle = this.bridge.handler;
        // The parsed response goes to the Handler as what 3 before the reporting below.
        handle.sendMessage(handle.obtainMessage(3, response));
        final Random random = ErrorReporter.RANDOM;
        String[] table = StringDecoder.table;
        String key = StringDecoder.decode(-567164794244212L, table);
        StringDecoder.decode(-567169089211508L, table);
        String str = StringDecoder.decode(-567254988557428L, table);
        final AppHelper appHelper = response.details;
        String value;
        if (appHelper != null) {
            value = (String) appHelper.ref;
        } else {
            str.concat(StringDecoder.decode(-567319413066868L, table));
            value = key;
        }
        VideoInfo info = response.extras;
        if (info != null) {
            if (info.isPlayable()) {
                StringDecoder.decode(-567409607380084L, table);
            } else {
                StringDecoder.decode(-567486916791412L, table);
            }
            // When extras are present, the reported key becomes their source in place of the
            // decoded default.
            key = info.source;
            boolean empty = TextUtils.isEmpty(value);
        } else {
            StringDecoder.decode(-567577111104628L, table);
        }
        UrlUtils.extractScheme(value);
        // Reports the key with no throwable attached.
        ErrorReporter.reportError(key, null);
    }


    public JsActionHandler(JsBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }
}
