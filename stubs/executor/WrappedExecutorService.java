package executor;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the Firebase executor wrapper that app.ui5.FeedItemBinder's executor factory
 * keeps (not served here): an ExecutorService.
 */
public interface WrappedExecutorService extends ExecutorService {
}
