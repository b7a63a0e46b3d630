package crash;

import java.util.concurrent.Callable;

import settings.SettingsSource;
import zg.p_2;

/**
 * Stand-in for the crash reporter's fatal-event task (Crashlytics is not served here), run on the
 * controller's worker: it hands the uncaught throwable to CrashReporter, which logs it.
 */
public final class UncaughtExceptionTask implements Callable<Void> {
    public final Throwable throwable;

    public UncaughtExceptionTask(p_2 controller, long timestamp, Throwable throwable, Thread thread, SettingsSource settings) {
        this.throwable = throwable;
    }

    @Override
    public Void call() {
        CrashReporter.getInstance().report(throwable);
        return null;
    }
}
