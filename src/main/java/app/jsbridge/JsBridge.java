/*
 * Connects page events to page listeners and registers the page-callable actions. dispatchEvent
 * sends event data to every listener registered under that event name and drops one-shot listeners
 * after delivery. If no listener receives it, the data waits in pendingEvents until
 * JsActionHandler action 0 registers a listener and replays it. The Handler passed to the
 * constructor receives the messages that the other actions post, and the callback handler carries
 * every answer back to the page.
 */
package app.jsbridge;

import android.content.Context;
import android.os.Handler;

import com.common.helper.IJsCallbackHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import strings.StringDecoder;

public final class JsBridge extends JsCallDispatcher {
    public final IJsCallbackHandler callback;
    public final Handler handler;
    public SwitchAction webViewHolder;

    /**
     * Maps an event name to its list of CallbackEntry; a name is removed as soon as its list
     * becomes empty.
     */
    public final HashMap pendingCallbacks = new HashMap();
    /**
     * Maps an event name to its undelivered data strings, in arrival order.
     */
    public final HashMap pendingEvents;
    /**
     * Within this code, these three fields are read only by the status report of action 2.
     */
    public boolean enabled2 = true;
    public boolean loading = false;
    public int delayMs = 200;


    @Override
    public final void shutdownExecutor() {
        super.shutdownExecutor();
        // Shutdown and clearState both discard queued events but keep the registered listeners.
        this.pendingEvents.clear();
    }

    @Override
    public final void clearState() {
        this.pendingEvents.clear();
    }

    public final void dispatchEvent(String eventName, String eventData) {
        HashMap pending = this.pendingCallbacks;
        List entries = (List) pending.get(eventName);
        int handled = 0;
        if (entries != null) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                CallbackEntry entry = (CallbackEntry) iterator.next();
                String callbackId = entry.callbackId;
                boolean once = entry.once;
                this.callback.callback(callbackId, true, eventData, once);
                if (once) {
                    iterator.remove();
                }
                // Set for every listener reached, one-shot or not, so the data is queued only when
                // the list held no entries.
                handled = 1;
            }
            if (entries.size() == 0) {
                pending.remove(eventName);
            }
        }
        // Queue the event until a listener registers for it
        if (handled == 0) {
            HashMap events = this.pendingEvents;
            List list = (List) events.get(eventName);
            if (list == null) {
                ArrayList arrayList = new ArrayList();
                arrayList.add(eventData);
                events.put(eventName, arrayList);
            } else {
                list.add(eventData);
            }
        }
    }

    public JsBridge(Context context, Handler handler, IJsCallbackHandler callback) {
        JsActionHandler configHandler = new JsActionHandler(this, 2);
        GetCookieHandler cookieHandler = new GetCookieHandler();
        JsActionHandler actionHandler = new JsActionHandler(this, 4);
        JsActionHandler dataHandler = new JsActionHandler(this, 5);
        JsActionHandler adHandler = new JsActionHandler(this, 6);
        JsActionHandler listenerHandler = new JsActionHandler(this, 0);
        JsActionHandler apiHandler = new JsActionHandler(this, 1);
        JsActionHandler uploadHandler = new JsActionHandler(this, 3);
        this.pendingEvents = new HashMap();
        this.handler = handler;
        this.callback = callback;
        // Eight names are registered: seven JsActionHandler instances with actions 4, 5, 6, 0, 1,
        // 2 and 3, plus the cookie handler.
        registerHandler(StringDecoder.decode(-2689316725132404L, StringDecoder.table), actionHandler);
        registerHandler(StringDecoder.decode(-2689415509380212L, StringDecoder.table), dataHandler);
        registerHandler(StringDecoder.decode(-2689514293628020L, StringDecoder.table), adHandler);
        registerHandler(StringDecoder.decode(-2689604487941236L, StringDecoder.table), listenerHandler);
        registerHandler(StringDecoder.decode(-2689634552712308L, StringDecoder.table), cookieHandler);
        registerHandler(StringDecoder.decode(-2689677502385268L, StringDecoder.table), configHandler);
        registerHandler(StringDecoder.decode(-2689741926894708L, StringDecoder.table), apiHandler);
        registerHandler(StringDecoder.decode(-2689823531273332L, StringDecoder.table), uploadHandler);
    }
}
