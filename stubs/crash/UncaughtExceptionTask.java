package crash;

import java.util.concurrent.Callable;

import settings.SettingsSource;
import zg.p_2;

/**
 * Stand-in for the crash reporter's fatal-event task (Crashlytics is not served here), run on the
 * controller's worker: it hands the uncaught throwable to CrashReporter, which logs it.
 */
public final class UncaughtExceptionTask implements Callable<Void> {
    public final p_2 controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;
    public final SettingsSource settings;

    public UncaughtExceptionTask(p_2 controller, long timestamp, Throwable throwable, Thread thread, SettingsSource settings) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
        this.settings = settings;
    }

    @Override
    public Void call() {
        CrashReporter.getInstance().report(throwable);
        return null;
    }
}
