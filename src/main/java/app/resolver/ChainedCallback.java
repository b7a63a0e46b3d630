package app.resolver;

import app.core.AppHelper;
import app.media3.ResultCallback;
import app.media3.CacheInterceptor;
import app.media4.AdResponse;

/**
 * Result callback that chains with another callback.
 * Intercepts result delivery to apply additional processing.
 */
public final class ChainedCallback implements ResultCallback {
    
    public final int mode;
    public final ResultCallback next;
    public final AppHelper request;
    
    public ChainedCallback(AppHelper helper, ResultCallback callback) {
        this.mode = 0;
        this.next = callback;
        this.request = helper;
    }
    
    @Override
    public final void deliver(AdResponse result) {
        // Mode 0 fills defaults and always passes the result on; next must not be null here.
        switch (mode) {
            case 0:
                SourceRouter.applyDefaults(request, result);
                next.deliver(result);
                return;
            default:
                // Only results accepted by the gate are passed on
                if (CacheInterceptor.prepareCacheEntry(request, result)) {
                    ResultCallback next = this.next;
                    if (next != null) {
                        next.deliver(result);
                    }
                }
                return;
        }
    }
    
    /**
     * The gate argument is not stored; CacheInterceptor.prepareCacheEntry is called statically.
     */
    public ChainedCallback(CacheInterceptor gate, AppHelper helper, ResultCallback callback) {
        this.mode = 1;
        this.request = helper;
        this.next = callback;
    }
}
