/*
 * Maps interface names to HandlerChain objects. The first registration of a name creates a chain
 * with an empty list, and every handler registered under that name is appended to it.
 */
package app.jsbridge;

import java.util.HashMap;
import java.util.LinkedList;

public final class HandlerRegistry {
    public HashMap handlersByName;

    public HandlerRegistry(int mode) {
        switch (mode) {
            case 2:
                handlersByName = new HashMap<>();
                return;
            default:
                handlersByName = new HashMap<>();
                new HashMap<>();
                return;
        }
    }

    /**
     * Leaves handlersByName null, so register fails until the map is assigned.
     */
    public HandlerRegistry() {
    }

    public void register(String interfaceName, JsCallDispatcher handler) {
        var map = this.handlersByName;
        var handlers = (HandlerChain) map.get(interfaceName);
        if (handlers == null) {
            handlers = new HandlerChain();
            handlers.handlers2 = new LinkedList<>();
            map.put(interfaceName, handlers);
        }

        // Duplicate registrations are kept, and HandlerChain tries them in insertion order.
        handlers.handlers2.add(handler);
    }
}
