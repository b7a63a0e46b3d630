package net;

import java.util.concurrent.Executor;

/**
 * The side of a Retrofit call that delivers its callbacks: each response or failure is handed to
 * callbackExecutor, the main thread's on Android.
 */
public class ExecutorHolder {
    public final Executor callbackExecutor;

    public ExecutorHolder(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }
}
