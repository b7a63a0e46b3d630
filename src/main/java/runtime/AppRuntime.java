package runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide runtime: holds the shared executors that tasks are handed off to.
 */
public final class AppRuntime {
    public static AppRuntime instance;

    public final Pool executors = new Pool();

    public static synchronized AppRuntime getInstance() {
        if (instance == null) instance = new AppRuntime();
        return instance;
    }

    /** The shared executors; executor runs tasks on a cached background pool. */
    public static final class Pool {
        public final Executor executor = Executors.newCachedThreadPool();
    }
}
