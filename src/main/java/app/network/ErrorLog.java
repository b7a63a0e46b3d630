/*
 * Collects key and value pairs about an error in a map, starting with a timestamp stored at
 * construction. put drops empty keys and null values, and the other methods all feed it.
 */
package app.network;

import android.text.TextUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import strings.StringDecoder;

public final class ErrorLog {
    public static final SimpleDateFormat dateFormat;
    public final HashMap values;

    static {
        StringDecoder.preload(-353593250483316L);
        // Locale.US keeps the timestamp format independent of the device locale.
        dateFormat = new SimpleDateFormat(StringDecoder.decode(-353636200156276L, StringDecoder.pool), Locale.US);
    }

    public ErrorLog() {
        HashMap hashMap = new HashMap();
        this.values = hashMap;
        String key = StringDecoder.decode(-353447221595252L, StringDecoder.pool);
        // A java.sql.Date is formatted here; SimpleDateFormat accepts it as a java.util.Date
        // subclass.
        Date date = new Date(System.currentTimeMillis());
        put(dateFormat.format(date), key);
    }

    /**
     * Argument order is value, then key. A null or empty key, or a null value, is silently
     * skipped, and a repeated key overwrites the earlier value.
     */
    public final void put(Object value, String key) {
        if (TextUtils.isEmpty(key) || value == null) {
            return;
        }
        this.values.put(key, value);
    }

    /**
     * Stores text, the number boxed as Integer, and extra under three decoded keys; a null text or
     * extra is skipped by put.
     */
    public final void putDeviceInfo(int number, String text, String extra) {
        String key = StringDecoder.decode(-353468696431732L, StringDecoder.pool);
        String[] pool = StringDecoder.pool;
        put(text, key);
        put(Integer.valueOf(number), StringDecoder.decode(-353485876300916L, pool));
        put(extra, StringDecoder.decode(-353541710875764L, pool));
    }

    /**
     * Stores a stack trace under the key, one frame a line.
     */
    public final void addStackTrace(StackTraceElement[] trace, String key) {
        // For two frames the value is each frame's toString followed by a newline, so it ends with
        // a trailing newline. An empty array stores an empty string, which put keeps.
        StringBuilder frames = new StringBuilder();
        for (StackTraceElement frame : trace) {
            frames.append(frame).append('\n');
        }
        put(frames.toString(), key);
    }
}
