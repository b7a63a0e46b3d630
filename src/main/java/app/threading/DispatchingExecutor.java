package app.threading;

import java.util.concurrent.Executor;

/**
 * Mode is fixed at construction, so every task handed to one instance is dispatched the same way.
 */
public final class DispatchingExecutor implements Executor {
    public final int mode;

    public DispatchingExecutor(int mode) {
        this.mode = mode;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Mode 0 runs on the calling thread; any other mode hands off to the shared executor.
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                // Any mode other than 0, negative values included, takes this branch.
                runtime.AppRuntime.getInstance().executors.executor.execute(runnable);
                return;
        }
    }
}
