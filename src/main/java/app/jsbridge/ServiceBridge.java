/*
 * A dispatcher holding a delegate whose type depends on the mode. Shutdown always runs the
 * superclass shutdown first. In mode 2 the delegate must then be a non-null HttpFetcher, or the
 * cast or the getClass call throws.
 */
package app.jsbridge;

import java.util.concurrent.ExecutorService;

public final class ServiceBridge extends JsCallDispatcher {
    public Object delegate;
    public final int mode;

    @Override
    public void shutdownExecutor() {
        switch (this.mode) {
            case 2:
                super.shutdownExecutor();
                ((HttpFetcher) this.delegate).getClass();
                return;
            default:
                super.shutdownExecutor();
                return;
        }
    }


    public ServiceBridge(ExecutorService executor, int mode) {
        super(executor);
        this.mode = mode;
    }
}
