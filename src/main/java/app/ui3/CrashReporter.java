/*
 * Uncaught-exception handler that logs the throwable through Logger when a Logger value, read
 * under a key from the decoder table, equals an expected decoded string. Any exception raised
 * while checking or logging is printed and swallowed.
 */
package app.ui3;

import android.text.TextUtils;

import strings.StringDecoder;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        String[] strArr = StringDecoder.table;
        try {
            if (Logger.getValue(StringDecoder.decode(-1721463024847988L, strArr), StringDecoder.decode(-1721510269488244L, strArr)).equals(StringDecoder.decode(-1721514564455540L, strArr))) {
                // The throwable is logged only on an exact equals match.
                Logger.log(StringDecoder.decode(-1721518859422836L, strArr), throwable);
            }
            TextUtils.isEmpty(Logger.getValue(StringDecoder.decode(-1721548924193908L, strArr), StringDecoder.decode(-1721578988964980L, strArr)));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
