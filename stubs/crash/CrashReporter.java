package crash;

import android.util.Log;

/**
 * Stand-in for the crash reporting service, which is not rebuilt here: reported and recorded
 * throwables go to the log and nowhere else.
 */
public final class CrashReporter {
    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public static CrashReporter instance() {
        return instance;
    }

    public void logException(Throwable throwable) {
        record(throwable);
    }

    public void report(Throwable throwable) {
        Log.e("CrashReporter", "reported", throwable);
    }

    public void record(Throwable throwable) {
        Log.e("CrashReporter", "recorded", throwable);
    }
}
