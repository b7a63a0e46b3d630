package app.extractor;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One sampled report: its two header values and its named entries, in the order added. The
 * analytics service that took it is not part of the app; initialize hands the report to the log.
 */
public final class ReflectiveBridge {
    public String firstValue;
    public String secondValue;
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public final void addInterface(String value, String name) {
        entries.put(name, value);
    }

    public final void addLongInterface(long value, String name) {
        entries.put(name, value);
    }

    /** Sends the report. */
    public final void initialize() {
        Log.i(firstValue, secondValue + " " + entries);
    }
}
