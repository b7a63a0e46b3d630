package app.log;

import android.util.Log;

/**
 * A named log that writes to the platform log under its name.
 */
public final class LogSink {
    public final String name;

    public LogSink(String name) {
        this.name = name;
    }

    public void info(String message) {
        Log.i(name, message);
    }

    public void error(String message) {
        Log.e(name, message);
    }

    /** A warning, followed by the values it tells of. */
    public void report(String message, Object... values) {
        StringBuilder text = new StringBuilder(message);
        for (Object value : values) {
            text.append(' ').append(value);
        }
        Log.w(name, text.toString());
    }
}
