package app.extractor;

import com.google.gson.JsonParseException;

import crash.CrashReporter;

/**
 * State of the request that the current thread fetches and parses: the values of its last
 * response, cleared before each call so nothing carries over from an earlier request.
 */
public final class ThreadLocalHolder {
    public static final ThreadLocal<ThreadLocalHolder> instances = new ThreadLocal<>();
    public SessionInfo lastResult;

    public static ThreadLocalHolder current() {
        ThreadLocalHolder holder = instances.get();
        if (holder == null) {
            holder = new ThreadLocalHolder();
            instances.set(holder);
        }
        return holder;
    }

    public static void reset() {
        instances.remove();
    }

    /**
     * Records that the current thread's response held a layout that could not be parsed, naming
     * the response by its model text when one was recorded.
     */
    public static void reportError() {
        SessionInfo info = current().lastResult;
        CrashReporter.getInstance().record(new JsonParseException(info == null ? null : info.model));
    }
}
